package com.yzq.common.router

import android.content.Context

import app.settings.UserPrefs

import b.b.a.a.d.a_2

import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * 路由登录拦截器
 */
class LoginInterceptor : IInterceptor {

    override fun process(postcard: a_2, callback: b.b.a.a.d.a.a_2) {

        // Only a b() value of 1 runs the login check; every other value passes the postcard
        // straight on. Each branch calls callback exactly once.
        if (postcard.b() == 1) { //判断是否需要拦截

            if (UserPrefs.isLogin()) { //已登录
                callback.a(postcard)
            } else { //未登录
                //启动登陆页,以此说明,某些功能需要登陆认证
                val loginPostcard = b.b.a.a.e.a_2.b().a("/member/login")
                loginPostcard.r()
                loginPostcard.t()
                //若被拦截,则不进行任何操作
                callback.a(null as Throwable?)
            }
        } else {
            //若无需拦截,则直接跳转出去,这步很重要
            callback.a(postcard)
        }
    }

    override fun init(context: Context) {

    }
}

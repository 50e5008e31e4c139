package com.yzq.common.router

import android.content.Context

import app.settings.UserPrefs

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.launcher.ARouter

import com.alibaba.android.arouter.facade.template.IInterceptor

/**
 * 路由登录拦截器
 */
class LoginInterceptor : IInterceptor {

    override fun process(postcard: Postcard, callback: InterceptorCallback) {

        // Only an extra value of 1 runs the login check; every other value passes the postcard
        // straight on. Each branch calls callback exactly once.
        if (postcard.extra == 1) { //判断是否需要拦截

            if (UserPrefs.islogin) { //已登录
                callback.onContinue(postcard)
            } else { //未登录
                //启动登陆页,以此说明,某些功能需要登陆认证
                val loginPostcard = ARouter.getInstance().build("/member/login")
                loginPostcard.greenChannel()
                loginPostcard.navigation()
                //若被拦截,则不进行任何操作
                callback.onInterrupt(null)
            }
        } else {
            //若无需拦截,则直接跳转出去,这步很重要
            callback.onContinue(postcard)
        }
    }

    override fun init(context: Context) {

    }
}

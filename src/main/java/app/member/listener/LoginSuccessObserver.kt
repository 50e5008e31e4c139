/*
 * Reacts to each emitted logged-in user by sending the LoginActivity to the "/main/main" route via
 * NavHelper.navigateClear; the user value itself is not read.
 */
package app.member.listener

import androidx.lifecycle.Observer
import app.common.NavHelper
import com.yzq.common.data.member.response.RespLogin
import com.yzq.module_member.activity.LoginActivity

/**
 * 登录成功之后，进入主页
 */
internal class LoginSuccessObserver(private val activity: LoginActivity) : Observer<RespLogin.User> {

    override fun onChanged(user: RespLogin.User) {
        NavHelper.navigateClear(activity, "/main/main")
    }
}

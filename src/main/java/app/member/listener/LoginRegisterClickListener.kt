/*
 * Opens the "/member/register" route from the LoginActivity through NavHelper.navigate when the
 * register button is clicked.
 */
package app.member.listener

import android.view.View
import app.common.NavHelper
import com.yzq.module_member.activity.LoginActivity

/**
 * 立即注册按钮点击事件
 */
internal class LoginRegisterClickListener(private val activity: LoginActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        NavHelper.navigate(activity, "/member/register")
    }
}

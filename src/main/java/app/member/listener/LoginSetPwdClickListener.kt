/*
 * Opens the "/member/setPwd" route from the LoginActivity through NavHelper.navigate when the
 * forgot-password button is clicked.
 */
package app.member.listener

import android.view.View
import app.common.NavHelper
import com.yzq.module_member.activity.LoginActivity

/**
 * 忘记密码按钮点击事件
 */
internal class LoginSetPwdClickListener(private val activity: LoginActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        NavHelper.navigate(activity, "/member/setPwd")
    }
}

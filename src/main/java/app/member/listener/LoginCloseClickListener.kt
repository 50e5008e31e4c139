/*
 * Closes the login screen on click by finishing the LoginActivity it was built with.
 */
package app.member.listener

import android.view.View
import com.yzq.module_member.activity.LoginActivity

/**
 * 关闭按钮点击事件
 */
internal class LoginCloseClickListener(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}

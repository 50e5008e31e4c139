package app.member.listener

import android.view.View
import com.yzq.module_member.activity.RegisterActivity

/**
 * 获取验证码
 */
internal class RegisterSendCodeClickListener(private val activity: RegisterActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Delegates to RegisterActivity.validatePhone, and no field is read here.
        activity.validatePhone()
    }
}

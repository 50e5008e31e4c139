package app.member.listener

import android.view.View
import com.yzq.module_member.activity.SetPwdActivity

/**
 * 获取验证码
 */
internal class SetPwdSubmitClickListener(private val activity: SetPwdActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Delegates to SetPwdActivity.validatePhone, and no field is read here.
        activity.validatePhone()
    }
}

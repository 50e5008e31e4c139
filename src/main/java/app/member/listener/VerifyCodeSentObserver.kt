/*
 * On any emission after a verify code is sent, shows a success toast and then calls
 * RegisterActivity.startCountdown.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.yzq.module_member.activity.RegisterActivity

/**
 * 验证码发送成功
 */
internal class VerifyCodeSentObserver(private val activity: RegisterActivity) : Observer<Any> {

    override fun onChanged(t: Any?) {
        ToastUtils.showShort("验证码获取成功，请注意查收")
        activity.startCountdown()
    }
}

/*
 * Ignores the emitted value, shows a code-sent toast and starts the activity's countdown.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.yzq.module_member.activity.SetPwdActivity

class SetPwdVerifyObserver(val activity: SetPwdActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        ToastUtils.showShort("验证码获取成功，请注意查收")
        activity.startCountdown()
    }
}

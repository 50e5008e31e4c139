/*
 * Ignores the emitted value and shows a confirm dialog asking the user to log in again; confirming
 * runs ResetPwdLoginAction.
 */
package app.member.listener

import androidx.lifecycle.Observer
import app.dialog.DialogFactory
import com.yzq.module_member.activity.SetPwdActivity

class PwdChangedObserver(val activity: SetPwdActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        DialogFactory.showConfirm(activity, content = "密码修改设置成功，请重新登录", listener = ResetPwdLoginAction(this)
        )
    }
}

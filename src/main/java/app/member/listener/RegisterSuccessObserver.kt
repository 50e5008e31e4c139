/*
 * On a successful registration response, stores the token and username in UserPrefs, posts a
 * "registerSuccess" EventMessage on EventBus, shows a toast and finishes RegisterActivity.
 */
package app.member.listener

import androidx.lifecycle.Observer
import app.core.event.EventBus
import app.core.event.EventMessage
import app.settings.UserPrefs
import com.blankj.utilcode.util.ToastUtils
import com.yzq.common.data.member.response.RespRegister
import com.yzq.module_member.activity.RegisterActivity

/**
 * 注册成功的监听
 */
internal class RegisterSuccessObserver(private val activity: RegisterActivity) :
    Observer<RespRegister> {

    override fun onChanged(t: RespRegister) {
        // The prefs are written before the event is posted, so receivers of "registerSuccess" can
        // read the new token.
        UserPrefs.token = t.token
        UserPrefs.account = t.username
        /*
         * 注册成功，通过eventBus发出通知
         */
        val eventMessage = EventMessage("registerSuccess")
        EventBus.post(eventMessage)
        ToastUtils.showShort("注册成功")
        activity.finish()
    }
}

package app.member.listener

import androidx.lifecycle.Observer
import app.event.EventBus
import app.event.EventMessage
import app.settings.UserPrefs
import b.e.a.a.D
import com.yzq.common.data.member.response.RespRegister
import com.yzq.module_member.activity.RegisterActivity

/**
 * 注册成功的监听
 */
internal class RegisterSuccessObserver(private val activity: RegisterActivity) :
    Observer<RespRegister> {

    override fun onChanged(t: RespRegister) {
        // Token and account are stored before the event is posted and the screen closes.
        UserPrefs.setToken(t.token)
        UserPrefs.setAccount(t.username)
        /*
         * 注册成功，通过eventBus发出通知
         */
        val eventMessage = EventMessage("registerSuccess")
        // Subscribers must match the exact name registerSuccess.
        EventBus.post(eventMessage)
        D.b("注册成功")
        activity.finish()
    }
}

/*
 * Factory that creates a fresh, empty MutableLiveData for the login user on each call, shared via
 * one companion instance.
 */
package app.startup.provider

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.member.response.RespLogin

class LoginLiveDataProvider : () -> MutableLiveData<RespLogin.User> {

    override fun invoke(): MutableLiveData<RespLogin.User> = MutableLiveData()

    companion object {
        val instance = LoginLiveDataProvider()
    }
}

/*
 * Navigates to the "/main/main" route on every change of the observed login user, even null, since
 * the user is never read.
 */
package app.startup.callback

import androidx.lifecycle.Observer
import app.common.NavHelper
import com.welvatro.hm_kajs.activity.LaunchActivity
import com.yzq.common.data.member.response.RespLogin

class LoginObserver(private val activity: LaunchActivity) : Observer<RespLogin.User> {
    override fun onChanged(t: RespLogin.User?) {
        NavHelper.navigateFinish(activity, "/main/main")
    }
}

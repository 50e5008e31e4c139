/*
 * Ignores the emitted value and clears the saved password and token. It marks the user logged out
 * and opens the login route through navigateClear.
 */
package app.member.listener

import androidx.lifecycle.Observer
import app.common.NavHelper
import app.settings.UserPrefs
import com.yzq.module_member.activity.SettingActivity

class LogoutObserver(val activity: SettingActivity) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        UserPrefs.pwd = ""
        UserPrefs.islogin = false
        UserPrefs.token = ""
        //跳转到登录页面
        NavHelper.navigateClear(activity, "/member/login")
    }
}

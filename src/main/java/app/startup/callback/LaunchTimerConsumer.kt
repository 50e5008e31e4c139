package app.startup.callback

import app.common.NavHelper
import app.settings.UserPrefs
import c.a.d.e_2
import com.welvatro.hm_kajs.activity.LaunchActivity

class LaunchTimerConsumer(private val activity: LaunchActivity) : e_2<Long> {

    override fun accept(aLong: Long) {
        if (UserPrefs.isLogin()) {
            LaunchActivity.showAgreement(activity)
        } else {
            NavHelper.navigateFinish(activity, "/main/main")
        }
    }
}

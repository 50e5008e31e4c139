/*
 * On each Rx Long emission it shows the agreement dialog while UserPrefs.firstIn is set, otherwise
 * it navigates to the "/main/main" route.
 */
package app.startup.callback

import app.common.NavHelper
import app.settings.UserPrefs
import io.reactivex.functions.Consumer
import com.welvatro.hm_kajs.activity.LaunchActivity

class LaunchTimerConsumer(private val activity: LaunchActivity) : Consumer<Long> {

    override fun accept(aLong: Long) {
        if (UserPrefs.firstIn) {
            activity.showAgreementDialog()
        } else {
            NavHelper.navigateFinish(activity, "/main/main")
        }
    }
}

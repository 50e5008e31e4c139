/*
 * Dialog callback that calls NavHelper.navigateFinish with the launch activity and the
 * "/member/guide" route, ignoring the dialog.
 */
package app.startup.callback

import app.common.NavHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.welvatro.hm_kajs.activity.LaunchActivity

class GuideNavigator(private val activity: LaunchActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        NavHelper.navigateFinish(activity, "/member/guide")
    }
}

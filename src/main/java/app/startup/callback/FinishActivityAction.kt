/*
 * Dialog callback that finishes the given launch activity and ignores the dialog it receives.
 */
package app.startup.callback

import com.afollestad.materialdialogs.MaterialDialog
import com.welvatro.hm_kajs.activity.LaunchActivity

class FinishActivityAction(private val activity: LaunchActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.finish()
    }
}

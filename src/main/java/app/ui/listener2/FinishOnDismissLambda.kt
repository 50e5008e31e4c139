/*
 * Function object taking a dialog; it ignores that dialog and finishes the held activity when
 * invoked.
 */
package app.ui.listener2

import com.afollestad.materialdialogs.MaterialDialog
import com.yzq.lib_base.ui.BaseActivity

class FinishOnDismissLambda(private val activity: BaseActivity) : (MaterialDialog) -> Unit{
    override fun invoke(dialog: MaterialDialog) {
        activity.finish()
    }
}

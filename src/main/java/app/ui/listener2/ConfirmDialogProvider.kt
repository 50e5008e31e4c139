/*
 * Supplies a confirm dialog on demand: each invocation calls DialogFactory.createConfirmDialog for
 * the held activity and returns the result.
 */
package app.ui.listener2

import app.dialog.DialogFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.yzq.lib_base.ui.BaseActivity

class ConfirmDialogProvider(private val activity: BaseActivity) : Function0<MaterialDialog>{
    override fun invoke(): MaterialDialog = DialogFactory.createConfirmDialog(activity)
}

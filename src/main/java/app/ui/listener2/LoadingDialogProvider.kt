package app.ui.listener2

import app.dialog.DialogFactory
import b.a.a.c_2
import com.yzq.lib_base.ui.BaseActivity

/**
 * Each invoke builds a new loading dialog, and nothing is cached between calls.
 */
class LoadingDialogProvider(val activity: BaseActivity) : Function0<c_2>{
    override fun invoke(): c_2 = DialogFactory.createLoadingDialog(activity)
}

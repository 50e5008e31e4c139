package app.ui.listener2

import b.a.a.c_2
import com.yzq.lib_base.ui.BaseActivity

/**
 * The dialog argument is ignored. Each call finishes the activity.
 */
class FinishOnDismissLambda(private val activity: BaseActivity) : (c_2) -> Unit{
    override fun invoke(dialog: c_2) {
        activity.finish()
    }
}

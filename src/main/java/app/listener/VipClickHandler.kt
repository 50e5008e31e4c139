package app.listener

import app.common.NavHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity

class VipClickHandler(private val activity: MemorialHallMainListActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        // The dialog argument is ignored; every call navigates to the vip route.
        NavHelper.navigate(activity, "/member/vip")
    }
}

package app.listener

import app.common.NavHelper
import b.a.a.c_2
import com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity

class VipClickHandler(private val activity: MemorialHallMainListActivity) : (c_2) -> Unit {
    override fun invoke(it: c_2) {
        // The c_2 argument is ignored; every call navigates to the vip route.
        NavHelper.navigate(activity, "/member/vip")
    }
}

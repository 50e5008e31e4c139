package app.startup.callback

import app.common.NavHelper
import b.a.a.c_2
import com.welvatro.hm_kajs.activity.LaunchActivity

class GuideNavigator(private val activity: LaunchActivity) : (c_2) -> Unit {
    override fun invoke(it: c_2) {
        NavHelper.navigateFinish(activity, "/member/guide")
    }
}

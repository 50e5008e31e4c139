/*
 * Handles the guide screen's enter click: it sets UserPrefs.firstIn to false, then hands the
 * GuideActivity and the "/main/main" route to NavHelper.navigateFinish.
 */
package app.member.listener

import android.view.View
import app.common.NavHelper
import app.settings.UserPrefs
import com.yzq.module_member.activity.GuideActivity

/**
 * Guide页面点击事件
 */
internal class GuideEnterClickListener(private val activity: GuideActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        /*
         * 如果第一次进入完成，修改标志
         */
        UserPrefs.firstIn = false
        NavHelper.navigateFinish(activity, "/main/main")
    }
}

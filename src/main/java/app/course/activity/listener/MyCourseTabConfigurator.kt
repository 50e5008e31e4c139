/*
 * Labels each tab created by TabLayoutMediator with the activity's tabTitles entry at the same
 * position, so tabTitles needs one entry per page.
 */
package app.course.activity.listener

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yzq.course_module.ui.activity.MyCourseActivity

/**
 * 描述：我的课程标题
 */
class MyCourseTabConfigurator(private val activity: MyCourseActivity) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.tabTitles[position]
    }
}

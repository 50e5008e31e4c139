package app.course.activity.listener

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yzq.course_module.ui.activity.CourseSubCategoryActivity

class CourseSubCategoryTabConfigurator(private val activity: CourseSubCategoryActivity): TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tab titles follow the order of subTypes; a position outside subTypes throws
        // IndexOutOfBoundsException.
        tab.text = activity.subTypes[position].subTypeName
    }
}

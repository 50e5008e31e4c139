/*
 * Sets each tab's text to the title of the category at the same position, so tabs follow list
 * order and a position past the list's end throws IndexOutOfBoundsException.
 */
package app.course.fragment.listener

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yzq.common.data.course.response.RespCourseMain

class CourseCategoryTabConfigurator(private val categories: List<RespCourseMain.Category>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = categories[position].title
    }
}

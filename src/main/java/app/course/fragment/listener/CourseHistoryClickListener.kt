/*
 * Navigates from the course fragment to the history record route through NavHelper on each click.
 */
package app.course.fragment.listener

import android.view.View
import app.common.NavHelper
import com.yzq.course_module.ui.fragment.CourseFragment

class CourseHistoryClickListener(private val fragment: CourseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHelper.navigateFromFragment(fragment, "/course/historyRecord")
    }
}

/*
 * When course data arrives, binds the players first, then stores and shows the title. It sets
 * vipLocked true for any nonzero isVip, so vipLocked is still unset while bindPlayers runs.
 */
package app.course.activity.listener

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CourseInfoObserver(
    private val activity: CourseDetailActivity
) : Observer<Course> {
    override fun onChanged(t: Course) {
        activity.bindPlayers()
        activity.courseTitle = t.title
        activity.findViewById<AppCompatTextView>(R.id.tv_title).text = activity.courseTitle
        activity.vipLocked = t.isVip != 0
    }
}

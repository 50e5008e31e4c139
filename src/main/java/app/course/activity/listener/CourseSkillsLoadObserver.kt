package app.course.activity.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.RespCourseSkills
import com.yzq.course_module.ui.activity.CourseSkillsActivity

class CourseSkillsLoadObserver(private val activity: CourseSkillsActivity): Observer<List<RespCourseSkills.Userskill>> {
    override fun onChanged(data: List<RespCourseSkills.Userskill>) {
        // An empty page ends load-more on any page. A non-empty page is appended, and a page that
        // load-more asked for marks loading complete, so the next one can be asked for.
        if (data.isNotEmpty()) {
            activity.courseSkillAdapter.addData(data)
            if (activity.page == activity.getNextPage()) {
                activity.courseSkillAdapter.loadMoreComplete()
            }
        } else {
            activity.courseSkillAdapter.loadMoreEnd()
        }
    }
}

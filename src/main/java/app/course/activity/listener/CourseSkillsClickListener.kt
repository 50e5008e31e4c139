package app.course.activity.listener

import android.view.View
import b.b.a.a.e.a_2
import app.constant.ParamKeys
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CourseSkillsClickListener(
    private val activity: CourseDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The target screen must read these same two keys. courseTitle is set by
        // CourseInfoObserver.
        val postcard = a_2.b().a("/course/courseSkills")
        postcard.a(ParamKeys.instance.courseId, activity.viewModel.courseId)
        postcard.a("courseTitle", activity.courseTitle)
        postcard.t()
    }
}

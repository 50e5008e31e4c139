package app.course.activity.listener

import android.view.View
import app.constant.ParamKeys
import b.b.a.a.e.a_2
import com.yzq.course_module.ui.activity.CourseSkillsActivity

class CourseSkillSubmitClickListener(private val activity: CourseSkillsActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = a_2.b().a("/course/submitCourseSkill")
        // The course id is read from the view model at click time, so the current value is sent.
        postcard.a(ParamKeys.instance.courseId, activity.viewModel.courseId)
        postcard.t()
    }
}

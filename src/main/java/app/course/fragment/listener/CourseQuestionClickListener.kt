package app.course.fragment.listener

import android.view.View
import app.constant.ParamKeys
import b.b.a.a.e.a_2

object CourseQuestionClickListener:View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = a_2.b().a("/course/courseQuestion")
        // The course id here is always the fixed string "0", paired with a fixed title.
        postcard.a(ParamKeys.instance.courseId, "0")
        postcard.a("courseTitle", "答疑解惑")
        postcard.t()
    }
}

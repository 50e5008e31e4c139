/*
 * On click, opens the /course/courseSkills route through ARouter. It passes the view model's
 * courseId under ParamKeys.courseId and courseTitle under the "courseTitle" key.
 */
package app.course.activity.listener

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.constant.ParamKeys
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CourseSkillsClickListener(
    private val activity: CourseDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = ARouter.getInstance().build("/course/courseSkills")
        postcard.withString(ParamKeys.courseId, activity.viewModel.courseId)
        postcard.withString("courseTitle", activity.courseTitle)
        postcard.navigation()
    }
}

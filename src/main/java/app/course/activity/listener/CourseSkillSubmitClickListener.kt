/*
 * Opens the skill submission route through ARouter on each click, passing the view model's skill
 * type as a string.
 */
package app.course.activity.listener

import android.view.View
import app.constant.ParamKeys
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.course_module.ui.activity.CourseSkillsActivity

class CourseSkillSubmitClickListener(private val activity: CourseSkillsActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = ARouter.getInstance().build("/course/submitCourseSkill")
        // The value comes from getSkillType and is stored under the courseId key.
        postcard.withString(ParamKeys.courseId, activity.viewModel.getSkillType())
        postcard.navigation()
    }
}

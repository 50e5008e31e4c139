/*
 * Opens the course question route through ARouter with course id "0" and title 答疑解惑, both passed
 * as strings.
 */
package app.course.fragment.listener

import android.view.View
import app.constant.ParamKeys
import com.alibaba.android.arouter.launcher.ARouter

object CourseQuestionClickListener:View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = ARouter.getInstance().build("/course/courseQuestion")
        postcard.withString(ParamKeys.courseId, "0")
        postcard.withString("courseTitle", "答疑解惑")
        postcard.navigation()
    }
}

/*
 * Closes SearchCourseActivity by calling finish() on any click, regardless of the clicked view.
 */
package app.course.activity.listener

import android.view.View
import com.yzq.course_module.ui.activity.SearchCourseActivity

/**
 * 描述：关闭
 */
class FinishClickListener(private val activity: SearchCourseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

/*
 * Closes SearchCourseListActivity on any click by calling its finish(); the clicked view is
 * ignored.
 */
package app.course.activity.listener

import android.view.View
import com.yzq.course_module.ui.activity.SearchCourseListActivity

/**
 * 描述：关闭按钮点击监听
 */
class FinishClickListenerList(private val activity: SearchCourseListActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

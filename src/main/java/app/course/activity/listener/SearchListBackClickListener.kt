/*
 * Finishes SearchCourseListActivity on any click, ignoring which view was clicked.
 */
package app.course.activity.listener

import android.view.View
import com.yzq.course_module.ui.activity.SearchCourseListActivity

/**
 * 描述：关闭
 */
class SearchListBackClickListener(private val activity: SearchCourseListActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

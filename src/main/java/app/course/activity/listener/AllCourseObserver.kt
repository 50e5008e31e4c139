/*
 * Feeds each emitted course list into AllCourseActivity's adapter, either appending a page or
 * replacing every row.
 */
package app.course.activity.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.ui.activity.AllCourseActivity

/**
 * 描述：全部课程观察者
 */
class AllCourseObserver(private val activity: AllCourseActivity) : Observer<List<Course>> {
    override fun onChanged(t: List<Course>) {
        // When pageIndex equals getLoadPage(), a non-empty batch is appended and an empty one ends
        // load-more; otherwise the batch replaces the adapter's data.
        if (activity.pageIndex == activity.getLoadPage()) {
            if (t.size == 0) {
                activity.courseAdapter.loadMoreEnd()
            } else {
                activity.courseAdapter.addData(t)
                activity.courseAdapter.loadMoreComplete()
            }
        } else {
            activity.courseAdapter.setNewData(t)
        }
    }
}

package app.course.activity.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.ui.activity.SearchCourseListActivity

/**
 * 描述：搜索结果观察者
 */
class SearchCourseObserver(private val activity: SearchCourseListActivity) :
    Observer<List<Course>> {
    override fun onChanged(t: List<Course>) {
        // When loadType equals loadMoreType, results are appended and an empty batch ends
        // load-more. Otherwise the list is replaced.
        if (activity.loadType == activity.loadMoreType) {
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

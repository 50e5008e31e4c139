/*
 * Replaces the hot-search adapter's rows with each emitted list; this observer handles no paging
 * or load-more.
 */
package app.course.activity.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.ui.activity.HotSearchCourseActivity

/**
 * 描述：观察热门搜索变化
 */
class HotSearchObserver(private val activity: HotSearchCourseActivity) :
    Observer<List<Course>> {
    override fun onChanged(t: List<Course>) {
        activity.courseAdapter.setNewData(t)
    }
}

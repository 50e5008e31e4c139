package app.course.activity.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.ui.activity.HistoryRecordActivity

/**
 * 描述：观察历史记录变化
 */
class HistoryRecordChangedObserver(private val activity: HistoryRecordActivity) :
    Observer<List<Course>> {
    override fun onChanged(t: List<Course>) {
        // On a page that load-more asked for, an empty result ends load-more and a non-empty one is
        // appended. The first page replaces the list.
        if (activity.page == activity.getNextPage()) {
            if (t.size == 0) {
                activity.studyRecordAdapter.loadMoreEnd()
            } else {
                activity.studyRecordAdapter.addData(t)
                activity.studyRecordAdapter.loadMoreComplete()
            }
        } else {
            activity.studyRecordAdapter.setNewData(t)
        }
    }
}

/*
 * Shows the history-search layout only while the emitted tag list is non-empty, and passes each
 * list to historySearchAdapter.
 */
package app.course.activity.listener

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.SearchCourseActivity

/**
 * 描述：显示/隐藏历史搜索标签
 */
class SearchTagsObserver(private val activity: SearchCourseActivity) :
    Observer<List<String>> {
    override fun onChanged(t: List<String>) {
        if (t.isNotEmpty()) {
            activity.findViewById<LinearLayoutCompat>(R.id.layout_history_search).visibility =
                View.VISIBLE
        } else {
            activity.findViewById<LinearLayoutCompat>(R.id.layout_history_search).visibility =
                View.GONE
        }
        // Runs in both branches, so an empty list also clears the adapter's old tags.
        activity.historySearchAdapter.setNewData(t)
    }
}

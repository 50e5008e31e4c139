/*
 * Observer on the course search screen that passes each emitted list of hot keywords straight into
 * the activity's hot-search adapter, with no filtering.
 */
package app.course.activity.listener

import androidx.lifecycle.Observer
import com.yzq.course_module.ui.activity.SearchCourseActivity

/**
 * 描述：热门搜索观察
 */
class HotKeywordObserver(private val activity: SearchCourseActivity) :
    Observer<List<String>> {
    override fun onChanged(t: List<String>) {
        // Feeds hotSearchAdapter, replacing its contents on every emission.
        activity.hotSearchAdapter.setNewData(t)
    }
}

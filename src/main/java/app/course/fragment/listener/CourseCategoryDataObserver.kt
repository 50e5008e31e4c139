/*
 * Feeds paged course data into the category fragment's adapter, either adding a page or replacing
 * the whole list.
 */
package app.course.fragment.listener

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yzq.course_module.R
import com.yzq.course_module.data.MultipleCourseEntity
import com.yzq.course_module.ui.fragment.CourseCategoryFragment

class CourseCategoryDataObserver(private val fragment: CourseCategoryFragment) : Observer<List<MultipleCourseEntity>> {
    override fun onChanged(data: List<MultipleCourseEntity>) {
        // When page equals pageNumber, the data is added as a further page, or load-more ends if
        // the page is empty.
        if (fragment.page == fragment.pageNumber) {
            if (data.isEmpty()) fragment.adapter.loadMoreEnd()
            else {
                fragment.adapter.addData(data)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            // On any other page the swipe spinner is stopped and the data replaces the whole list,
            // even when it is empty.
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
            fragment.adapter.setNewData(data)
        }
    }
}

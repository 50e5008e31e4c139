/*
 * On pull-to-refresh, resets paging and the view model's tab index, then reloads the data.
 */
package app.course.fragment.listener

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yzq.course_module.ui.fragment.CourseCategoryFragment

class CourseCategoryRefreshListener(private val fragment: CourseCategoryFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Both values are reset before initData runs, so the reload reads initPage and tab index
        // 0.
        fragment.page = fragment.initPage
        fragment.viewModel.tabIndex = 0
        fragment.initData()
    }
}

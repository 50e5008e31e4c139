/*
 * Turns load-more on or off with each emitted flag, and false also marks loading as ended.
 */
package app.course.fragment.listener

import androidx.lifecycle.Observer
import com.yzq.course_module.ui.fragment.CourseCategoryFragment

class CourseCategoryLoadMoreObserver(private val fragment: CourseCategoryFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        fragment.adapter.setEnableLoadMore(it)
        if (!it) fragment.adapter.loadMoreEnd()
    }
}

/*
 * Loads collected courses into the fragment's adapter, adding a page when page equals pageNumber
 * and replacing the list otherwise.
 */
package app.course.fragment.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.ui.fragment.MyCollectFragment

class MyCollectObserver(private val fragment: MyCollectFragment) : Observer<List<Course>> {

    override fun onChanged(data: List<Course>) {
        if (fragment.page == fragment.pageNumber) {
            // An empty page ends load-more, while a non-empty one is added and marks loading
            // complete so the next page can be requested.
            if (data.isEmpty()) {
                fragment.adapter.loadMoreEnd()
            } else {
                fragment.adapter.addData(data)
                fragment.adapter.loadMoreComplete()
            }
        } else {
            fragment.adapter.setNewData(data)
        }
    }
}

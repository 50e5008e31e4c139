/*
 * Loads study-record courses into the fragment's adapter, adding a page when page equals
 * pageNumber and replacing the list otherwise.
 */
package app.course.fragment.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.ui.fragment.StudyRecordFragment

class StudyRecordObserver(private val fragment: StudyRecordFragment): Observer<List<Course>> {
    override fun onChanged(data: List<Course>?) {
        if (fragment.page == fragment.pageNumber){
            // An empty page ends load-more here, while a non-empty one is added and marks loading
            // complete.
            if (data!!.isNotEmpty()) {
                fragment.adapter.addData(data)
                fragment.adapter.loadMoreComplete()
            } else {
                fragment.adapter.loadMoreEnd()
            }
        } else {
            // Any other page replaces the adapter's whole list with this data.
            fragment.adapter.setNewData(data)
        }
    }
}

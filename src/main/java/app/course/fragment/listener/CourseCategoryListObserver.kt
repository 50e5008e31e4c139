/*
 * Passes each emitted category list to setupViewPager as a new mutable copy, so changes to the
 * copy never reach the emitted list.
 */
package app.course.fragment.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.course.response.RespCourseMain
import com.yzq.course_module.ui.fragment.CourseFragment

class CourseCategoryListObserver(private val fragment: CourseFragment) : Observer<List<RespCourseMain.Category>> {
    override fun onChanged(list: List<RespCourseMain.Category>) {
        fragment.setupViewPager(list.toMutableList())
    }
}

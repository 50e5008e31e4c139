/*
 * Logs each emitted course list at debug level, then passes it to setNewData, which replaces
 * whatever the main fragment's adapter showed before.
 */
package app.course.fragment.listener

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.yzq.course_module.data.MultipleCourseEntity
import com.yzq.course_module.ui.fragment.CourseMainFragment

class CourseListObserver(private val fragment: CourseMainFragment): Observer<List<MultipleCourseEntity>> {
    override fun onChanged(data: List<MultipleCourseEntity>) {
        LogUtils.d("课程列表数据：$data")
        fragment.adapter.setNewData(data)
    }
}

/*
 * Every invocation yields a separate empty MutableLiveData meant to carry a course list.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.Course

object CourseListSupplierTwo : () -> MutableLiveData<List<Course>> {
    override fun invoke(): MutableLiveData<List<Course>> = MutableLiveData()
}

/*
 * Each call builds a new, empty MutableLiveData that holds a course list.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.Course

object CourseListSupplierFour : () -> MutableLiveData<List<Course>> {
    override fun invoke(): MutableLiveData<List<Course>> = MutableLiveData()
}

/*
 * Returns a fresh, empty MutableLiveData for a course list on every invoke.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.Course

object CourseListSupplierThree : () -> MutableLiveData<List<Course>> {
    override fun invoke(): MutableLiveData<List<Course>> = MutableLiveData()
}

/*
 * Each call returns a new empty MutableLiveData for a list of MultipleCourseEntity items.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.course_module.data.MultipleCourseEntity

object MultipleCourseListSupplier : () -> MutableLiveData<List<MultipleCourseEntity>> {
    override fun invoke(): MutableLiveData<List<MultipleCourseEntity>> = MutableLiveData()
}

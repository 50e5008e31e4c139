/*
 * Callable singleton returning a fresh, empty MutableLiveData for lists of MultipleCourseEntity
 * items.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.course_module.data.MultipleCourseEntity

object MultipleCourseLiveDataFactory: () -> MutableLiveData<List<MultipleCourseEntity>> {
    override fun invoke() = MutableLiveData<List<MultipleCourseEntity>>()
}

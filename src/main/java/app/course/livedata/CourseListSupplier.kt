package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.Course

/**
 * Creates a new LiveData for a lazily initialised course list.
 */
object CourseListSupplier : () -> MutableLiveData<List<Course>> {
    /**
     * Every call returns a distinct, empty LiveData, so holders never share values.
     */
    override fun invoke(): MutableLiveData<List<Course>> = MutableLiveData()
}

/*
 * Each invocation returns a fresh, empty MutableLiveData for lists of courses.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.Course

object CourseLiveDataFactory : () -> MutableLiveData<List<Course>> {
    override fun invoke() = MutableLiveData<List<Course>>()
}

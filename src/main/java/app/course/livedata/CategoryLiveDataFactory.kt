/*
 * Callable singleton that returns a new, empty MutableLiveData for course-main category lists.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.RespCourseMain

object CategoryLiveDataFactory : () -> MutableLiveData<List<RespCourseMain.Category>> {
    override fun invoke() = MutableLiveData<List<RespCourseMain.Category>>()
}

/*
 * Supplies a new skills LiveData each time it is invoked, so it can be passed wherever a factory
 * of this type is expected.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.RespCourseSkills

// Creates a fresh LiveData on every call
object SkillsLiveDataProvider : () -> MutableLiveData<List<RespCourseSkills.Userskill>> {
    override fun invoke(): MutableLiveData<List<RespCourseSkills.Userskill>> {
        // Nothing is set yet, so observers receive no value until the first assignment.
        return MutableLiveData<List<RespCourseSkills.Userskill>>()
    }
}

/*
 * Each call returns a new, empty LiveData that holds a list of questions.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.RespCourseQuestions

val questionListLiveDataFactory = {
    MutableLiveData<List<RespCourseQuestions.Question>>()
}

/*
 * Sends a praise for one answer through the view model's API service, passing the agree value and
 * answer id unchanged.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseQuestionViewModel

class AddPraiseCoroutine (
    private val viewModel: CourseQuestionViewModel,
    private val agree:String,
    private val answerId:Int
){
    suspend operator fun invoke() {
        val apiService = viewModel.apiService
        apiService.addPraise(agree, answerId)
    }
}

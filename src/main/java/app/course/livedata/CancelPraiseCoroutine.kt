/*
 * Withdraws a praise for one answer by calling the view model's API service with the given agree
 * value and answer id.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseQuestionViewModel

class CancelPraiseCoroutine(
    private val viewModel: CourseQuestionViewModel,
    private val agree:String,
    private val answerId:Int
) {
    suspend operator fun invoke() {
        val apiService = viewModel.apiService
        apiService.cancelPraise(agree, answerId)
    }
}

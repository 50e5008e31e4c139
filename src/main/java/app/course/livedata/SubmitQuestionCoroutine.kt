/*
 * Submits the view model's current question type and keyword and stores the API's reply in
 * resultLiveData.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseQuestionViewModel

class SubmitQuestionCoroutine(
    private val viewModel: CourseQuestionViewModel
) {
    suspend operator fun invoke() {
        viewModel.resultLiveData.value = viewModel.apiService.submitQuestion(
            viewModel.getQuestionType(),
            viewModel.getKeyword()
        )
    }
}

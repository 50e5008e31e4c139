/*
 * Fetches a page of questions for the current question type and publishes the list to
 * questionsLiveData.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseQuestionViewModel

class GetCourseQuestionsCoroutine (
    private val viewModel: CourseQuestionViewModel
){
    suspend operator fun invoke() {
        val apiService = viewModel.apiService
        val qs = apiService.getCourseQuestions(
            viewModel.getQuestionType(),
            viewModel.getPage(),
            viewModel.getPageSize()
        )
        // The page value is replaced by the response's lastId rather than incremented, and this
        // happens before the list is published.
        viewModel.setPage(qs.lastId)
        viewModel.questionsLiveData.value = qs.qs
    }
}

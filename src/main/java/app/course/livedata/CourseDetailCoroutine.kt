/*
 * Fetches the detail for the view model's course id and always refreshes the collect flag from it.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseDetailViewModel

class CourseDetailCoroutine(
    private val viewModel: CourseDetailViewModel,
    private val silentLoading: Boolean
) {
    suspend operator fun invoke() {
        val apiService = viewModel.apiService
        val courseId = viewModel.courseId
        val detail = apiService.getCourseDetail(courseId)

        // Only silent loads publish the course itself; other loads leave courseLiveData unchanged.
        if (silentLoading) {
            viewModel.courseLiveData.value = detail.detail
        }

        viewModel.statusLiveData.value = detail.detail.collect
    }
}

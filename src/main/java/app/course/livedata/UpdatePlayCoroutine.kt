/*
 * Reports a play duration through the API service and ignores any value it returns.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseDetailViewModel

class UpdatePlayCoroutine(
    private val viewModel: CourseDetailViewModel,
    private val duration: Int
) {
    suspend operator fun invoke() {
        val apiService = viewModel.apiService
        apiService.updatePlay(duration)
    }
}

/*
 * Fetches recommended courses for the view model's page and pageSize, records the response's
 * lastId, then publishes the list to recommendLiveData.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.RecommentCourseViewModel

class RecommendCoursesCoroutine(private val viewModel: RecommentCourseViewModel) {
    suspend operator fun invoke() {
        val resp = viewModel.apiService.getRecommendCourses(viewModel.page, viewModel.pageSize)
        viewModel.lastId = resp.lastId
        viewModel.recommendLiveData.value = resp.list
    }
}

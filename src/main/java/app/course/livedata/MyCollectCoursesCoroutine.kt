/*
 * Fetches collected courses for the view model's page and pageSize, saves lastId, then publishes
 * the courses to collectLiveData.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.MyCollectViewModel

class MyCollectCoursesCoroutine(private val viewModel: MyCollectViewModel) {
    suspend operator fun invoke() {
        val resp = viewModel.apiService.getCollectedCourses(viewModel.page, viewModel.pageSize)
        viewModel.lastId = resp.lastId
        viewModel.collectLiveData.value = resp.cs
    }
}

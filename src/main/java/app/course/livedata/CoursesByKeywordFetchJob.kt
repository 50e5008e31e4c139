package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseViewModel

/**
 * Searches courses by keyword from the API, updates courseListLiveData
 * and advances the page offset by the number of courses received.
 */
class CoursesByKeywordFetchJob(private val viewModel: CourseViewModel) {

    /**
     * Page is an item offset, not a page number: from 0 with 20 courses received it becomes 20. An
     * empty result leaves it unchanged.
     */
    suspend fun fetch() {
        val response = viewModel.apiService.searchCoursesByKeyword(
            viewModel.searchKeyword,
            viewModel.page,
            viewModel.pageSize,
        )
        viewModel.courseListLiveData.value = response.list
        viewModel.page += response.list.size
    }
}

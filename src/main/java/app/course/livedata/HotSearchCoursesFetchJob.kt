package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseViewModel

/**
 * Fetches hot search courses from the API and updates courseListLiveData.
 */
class HotSearchCoursesFetchJob(private val viewModel: CourseViewModel) {

    /**
     * Replaces rather than appends the list; call from the main thread because setValue requires
     * it.
     */
    suspend fun fetch() {
        viewModel.courseListLiveData.value = viewModel.apiService.getHotSearchCourses().courses
    }
}

package app.course.livedata

import com.yzq.common.data.course.response.RespCourseMain
import com.yzq.course_module.vm.view_model.CourseViewModel

/**
 * Loads the main course page data from the API and updates the
 * multipleCourseLiveData, bannerLiveData, and categoryLiveData.
 */
class CourseMainLoadJob(private val viewModel: CourseViewModel) {

    suspend fun load() {
        val response = viewModel.apiService.getCourseMain()
        // The transform runs on Dispatchers.Default, but the assignment resumes here, so load must
        // be called on the main thread.
        viewModel.multipleCourseLiveData.value =
            viewModel.repository.transformIndexCourses(response.indexCourses)
        viewModel.bannerLiveData.value = response.bs
        // Home entry is always the first category
        (response.categorys as MutableList).add(0, RespCourseMain.Category("首页", -1))
        // Publishes the same response list the entry was inserted into, so categorys must be
        // mutable.
        viewModel.categoryLiveData.value = response.categorys
    }
}

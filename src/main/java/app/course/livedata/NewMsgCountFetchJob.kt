package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseViewModel

/**
 * Fetches the new message count from the API and updates countLiveData.
 */
class NewMsgCountFetchJob(private val viewModel: CourseViewModel) {

    /**
     * Every fetch notifies observers, even when the count is unchanged.
     */
    suspend fun fetch() {
        viewModel.countLiveData.value = viewModel.apiService.getNewMsgCount().count
    }
}

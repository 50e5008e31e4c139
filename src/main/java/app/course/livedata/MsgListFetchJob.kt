package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseViewModel

/**
 * Fetches the message list from the API and updates messageLiveData.
 */
class MsgListFetchJob(
    private val viewModel: CourseViewModel,
    private val page: Int,
) {

    /**
     * Uses the constructor page and never advances it; pageSize is read at fetch time.
     */
    suspend fun fetch() {
        viewModel.messageLiveData.value =
            viewModel.apiService.getMsgList(page, viewModel.pageSize).ums
    }
}

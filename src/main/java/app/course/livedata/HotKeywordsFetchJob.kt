package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseViewModel

/**
 * Fetches hot keywords from the API and updates hotKeywordLiveData.
 */
class HotKeywordsFetchJob(private val viewModel: CourseViewModel) {

    /**
     * Replaces the list in hotKeywordLiveData with the hot keywords; an empty response publishes an
     * empty list. Run on the main thread.
     */
    suspend fun fetch() {
        val response = viewModel.apiService.getHotKeywords()
        val keywords = ArrayList<String>()
        for (k in response.keywords) {
            keywords.add(k.keyword)
        }
        viewModel.hotKeywordLiveData.value = keywords
    }
}

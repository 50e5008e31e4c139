/*
 * Coroutine body that fetches feeds for the given lastId and publishes the transformed list.
 */
package app.memorial.viewmodel

import com.yzq.module_guolin.viewmodel.FeedsViewModel
import kotlinx.coroutines.CoroutineScope

class FeedsCoroutine(
    private val model: FeedsViewModel,
    private val lastId: Int,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entity = model.apiService.getFeeds(lastId)
        // The transformed list replaces the LiveData's whole value rather than appending to it,
        // and assigning it must happen on the main thread.
        model.feedsLiveData.value = model.repository.transform(entity.feeds)
    }

}

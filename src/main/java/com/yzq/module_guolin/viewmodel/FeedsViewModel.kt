/*
 * Holds the feedback screen's state: a lazily built repository and two LiveData holders. Each
 * request is a coroutine object built with this view model as an argument, and the companion
 * extension returns the inherited apiService.
 */
package com.yzq.module_guolin.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.api.ApiServiceModel
import app.memorial.entity.FeedbackEntity
import app.transform.FeedTransformer
import app.memorial.viewmodel.AddFeedbackCoroutine
import app.memorial.viewmodel.FeedItemsLiveDataFactory
import app.memorial.viewmodel.FeedRepositoryFactory
import app.memorial.viewmodel.FeedsCoroutine
import app.memorial.viewmodel.ObjectLiveDataFactory
import com.yzq.common.view_model.ApiServiceViewModel

class FeedsViewModel : ApiServiceViewModel() {
    /**
     * Each lazy value is built by its factory on first access. Kotlin's default synchronized lazy
     * builds it only once, even when the first accesses happen concurrently.
     */
    val repository: FeedTransformer by lazy(FeedRepositoryFactory)
    val feedsLiveData: MutableLiveData<List<FeedbackEntity>> by lazy(
        FeedItemsLiveDataFactory
    )

    val submitResultLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataFactory)

    /**
     * Starts FeedsCoroutine for lastId with no loading state, unlike submitFeedback.
     */
    fun loadFeeds(lastId: Int) {
        launchRequest(
            FeedsCoroutine(
                this, lastId
            )
        )
    }

    /**
     * Runs AddFeedbackCoroutine through the loading variant and passes 提交中... (submitting) as its
     * message.
     */
    fun submitFeedback(content: String) {
        launchLoadingRequest(
            resultMsg = "提交中...",
            block = AddFeedbackCoroutine(this, content)
        )
    }

    companion object {
        /**
         * Because it is declared in the companion, this extension can only be called where the
         * companion is in scope, for example after importing FeedsViewModel.Companion.apiService.
         */
        fun FeedsViewModel.apiService(): ApiServiceModel {
            return apiService
        }
    }
}

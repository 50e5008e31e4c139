/*
 * Each call yields a new feedback-list LiveData that starts with no value, so observers wait for
 * the first assignment.
 */
package app.memorial.viewmodel

import androidx.lifecycle.MutableLiveData
import app.memorial.entity.FeedbackEntity

object FeedItemsLiveDataFactory : () -> MutableLiveData<List<FeedbackEntity>> {
    override fun invoke(): MutableLiveData<List<FeedbackEntity>> = MutableLiveData()
}

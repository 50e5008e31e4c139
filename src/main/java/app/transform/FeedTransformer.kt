/*
 * Wraps each feedback item in a FeedbackEntity with viewType 1, keeping input order, and does the
 * work on the Default dispatcher. A null or empty input yields an empty list, never null.
 */
package app.transform

import app.memorial.entity.FeedbackEntity
import com.yzq.common.data.memorial_hall.response.FeedbackItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedTransformer {
    suspend fun transform(items: List<FeedbackItem>?): ArrayList<FeedbackEntity> = withContext(Dispatchers.Default) {
        ArrayList<FeedbackEntity>().also { list ->
            items?.forEach { item ->
                FeedbackEntity().apply {
                    feedbackItem = item
                    viewType = 1
                }.also { list.add(it) }
            }
        }
    }
}

package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.memorial_hall.request.RequestFeedback

/**
 * The feedback text is the only field; empty text is not rejected here.
 */
suspend fun addFeedback(feedbackText: String) = execute {
    (
        LoggingApiClient.instance.createApiService().addFeedback(
            RequestFeedback(feedbackText).toRequestBody()
        )
    ).unwrap()
}

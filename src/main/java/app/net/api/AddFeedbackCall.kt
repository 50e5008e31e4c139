/*
 * Sends the feedback text as a RequestFeedback body to the feedback endpoint and passes the reply
 * through ResponseUnwrapper.unwrap inside execute.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.memorial_hall.request.RequestFeedback

suspend fun addFeedback(feedbackText: String) = execute {
    ResponseUnwrapper.unwrap(
        LoggingApiClient.instance().createApiService().addFeedback(
            RequestFeedback(feedbackText).toRequestBody()
        )
    )
}

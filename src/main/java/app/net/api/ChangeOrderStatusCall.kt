/*
 * Sends a change of order status: it builds a RequestChangeOrderStatus body, posts it through the
 * logging API client's service and returns the unwrapped response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.shop.request.RequestChangeOrderStatus

internal class ChangeOrderStatusCall(
private val status: Int,
private val orderId: Int
) {
    suspend fun invokeSuspend(): Any {
        // A new service is created on each invocation from the lazily obtained client instance.
        val client = LoggingApiClient.getInstanceLazy().createApiService()
        // The request takes the second argument of changeOrderStatus first
        val body = RequestChangeOrderStatus(orderId, status).toRequestBody()
        return ResponseUnwrapper.unwrap(client.changeOrderStatus(body))
    }
}

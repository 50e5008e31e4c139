/*
 * Requests order confirmation data for a list of RequestCart entries. The list and status become a
 * RequestConfirmOrders body, the service's getConfirmOrders receives it, and ResponseUnwrapper
 * turns the reply into RespConfirmOrders.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.common.data.shop.request.RequestConfirmOrders
import com.yzq.common.data.shop.response.RespConfirmOrders

class ConfirmOrdersCall(
    private val list: List<RequestCart>,
    private val status: Int
) {
    suspend fun invokeSuspend(): RespConfirmOrders {
        val client = LoggingApiClient.getInstanceLazy().createApiService()
        val body = RequestConfirmOrders(list, status).toRequestBody()
        return ResponseUnwrapper.unwrap(client.getConfirmOrders(body))
    }
}

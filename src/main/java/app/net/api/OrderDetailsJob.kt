/*
 * Loads one order's details: orderId is placed in a RequestOrderDetails body, and the response is
 * unwrapped into RespOrderDetails.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.shop.response.RespOrderDetails
import com.yzq.common.data.shop.request.RequestOrderDetails

suspend fun ApiServiceModel.orderDetails(orderId: Int): RespOrderDetails {
    val response = LoggingApiClient.instance.createApiService().getOrderDetail(
        RequestOrderDetails(orderId).toRequestBody()
    )
    return ResponseUnwrapper.unwrap(response)
}

/*
 * Fetches one page of orders, with page, size and status sent as a RequestOrderList body, then
 * unwraps the response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.shop.request.RequestOrderList

suspend fun getOrderList(page: Int, size: Int, status: Int) = LoggingApiClient.instanceLazy.createApiService()
    .getOrders(
        RequestOrderList(page, size, status).toRequestBody()
    )
    .unwrap()

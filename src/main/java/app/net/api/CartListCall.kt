/*
 * Fetches the cart in one suspending call typed as RespCartList. ApiServiceModel.emptyBodyOf
 * supplies the body, getCartList sends it and ResponseUnwrapper extracts the result.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.shop.response.RespCartList

/**
 * [查询购物车] 的协程挂起方法（用于接口）
 */
class CartListCall(private val cartRequest:ApiServiceModel) {
    suspend fun execute(): RespCartList {
        val apiService = LoggingApiClient.instanceLazy.createApiService()

        // No fields are added here. The body is whatever emptyBodyOf builds from cartRequest.
        val body = ApiServiceModel.emptyBodyOf(cartRequest)

        val data = apiService.getCartList(body)
        return ResponseUnwrapper.unwrap(data)
    }
}

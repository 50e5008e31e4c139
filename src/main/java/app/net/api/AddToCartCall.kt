/*
 * Adds a goods item to the cart in one suspending call. It creates the API service, turns a
 * RequestAddToCart into the body, sends it to addCar and returns whatever ResponseUnwrapper takes
 * out of the response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.shop.request.RequestAddToCart

/**
 * [添加商品进购物车] 的协程挂起方法（用于接口）
 */
class AddToCartCall(private val goodsId: Int, private val quantity: Int, private val cartId: String) {
    suspend fun execute(): Any {
        val apiService = LoggingApiClient.instanceLazy.createApiService()

        // Arguments go in the order cartId, quantity, goodsId, not this constructor's order. Keep
        // them matched to RequestAddToCart's parameters.
        val body = RequestAddToCart(
            cartId,
            quantity,
            goodsId
        ).toRequestBody()

        val data = apiService.addCar(body)
        return ResponseUnwrapper.unwrap(data)
    }
}

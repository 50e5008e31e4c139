/*
 * Submits an order for the given cart lines with the selected address and optional points, then
 * requests payment info for the returned order id.
 */
package app.shop.viewmodel

import com.yzq.common.data.shop.request.RequestCart
import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.submitOrder(goodsList: List<RequestCart>) {
    // Each branch assigns all three values once. The !! reads need useScore, confirmOrders and
    // address to be set first, or a NullPointerException is thrown.
    val score: Int
    val scoreAmount: Double
    val status: Int
    // Points are only sent when the user chose to use them
    if (useScore.value!!) {
        score = confirmOrders.value!!.score
        scoreAmount = confirmOrders.value!!.scoreAmount
        // status is 1 when points are used and 0 otherwise.
        status = 1
    } else {
        score = 0
        scoreAmount = 0.0
        status = 0
    }
    val result = apiService.submitOrder(
        address.value!!.id,
        goodsList,
        score,
        scoreAmount,
        status
    )
    loadPayInfo(2, result.orderId)
}

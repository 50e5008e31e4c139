/*
 * Stores the service reply for this status and order id in orderStatusChange.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.`changeOrderStatusContinuation`(status: Int, orderId: Int) {
    orderStatusChange.value = apiService.changeOrderStatus(status, orderId)
}

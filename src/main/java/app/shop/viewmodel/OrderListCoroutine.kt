/*
 * Fetches one page of orders for a status, then moves currentPage to the returned lastId for the
 * next call.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.loadOrderList(status: Int) {
    val result = apiService.getOrderList(pageSize, status, currentPage)
    currentPage = result.lastId
    orderList.value = result.orders
}

package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.loadOrderDetails() {
    // The request is keyed by orderId, and the returned order replaces orderDetail wholesale.
    val order = apiService.getOrderDetails(orderId).order
    orderDetail.value = order
}

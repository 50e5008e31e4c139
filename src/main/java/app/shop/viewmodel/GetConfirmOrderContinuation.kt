/*
 * Loads confirm-order data, sending useScore as 1 or 0, then publishes it and its address list and
 * picks the default address.
 */
package app.shop.viewmodel

import com.yzq.common.data.shop.request.RequestCart
import com.yzq.common.data.shop.response.Address
import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.`getConfirmOrderContinuation`(cartIds: List<RequestCart>) {
    val respConfirmOrders = apiService.getConfirmOrders(cartIds, if (useScore.value!!) 1 else 0)
    confirmOrders.value = respConfirmOrders
    addressList.value = respConfirmOrders.addresses
    var address2 = Address()
    // The last address with defaultStatus 1 wins; if there is none, an empty Address() is
    // published.
    for (address: Address in addressList.value!!) {
        if (address.defaultStatus == 1) {
            address2 = address
        }
    }
    this.address.value = address2
}

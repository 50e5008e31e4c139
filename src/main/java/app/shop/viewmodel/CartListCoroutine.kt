/*
 * Publishes the fetched cart goods to goodsList, and only then calls updateTotalPrice.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.loadCartList() {
    val gs = apiService.getCartList().gs
    goodsList.value = gs
    updateTotalPrice()
}

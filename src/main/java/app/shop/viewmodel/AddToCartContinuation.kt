package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.`addToCartContinuation`() {
    // The second argument is always 1; only goodsId varies between calls.
    operation.value = apiService.addToCart(goodsId, 1)
}

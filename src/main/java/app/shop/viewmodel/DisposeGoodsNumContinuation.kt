/*
 * Passes goods id, count and the status as a string to addToCart, storing the reply in
 * cartCountChange.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.`disposeGoodsNumContinuation`(currentGoods: Int, goodsNums: Int, status: Int) {
    cartCountChange.value = apiService.addToCart(currentGoods, goodsNums, status.toString())
}

/*
 * Fetches goodsId's detail; collected always updates, but only a refresh resets gnum to 1 and
 * republishes goods.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.loadGoodsDetail(refresh: Boolean) {
    val model = apiService.getGoodsDetail(goodsId)
    val detail = model.detail
    if (refresh) {
        detail.gnum = 1
        goods.value = detail
    }
    collected.value = detail.collect
}

/*
 * Loads the goods index, putting bs into banners and the repository-transformed gs into
 * indexItems.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.loadGoodsIndex() {
    val result = apiService.getGoodsIndex()
    banners.value = result.bs
    indexItems.value = repository.transformGoodsCategory(result.gs)
}

/*
 * Loads one page of goods for categoryId, moves currentPage to the returned lastId as the next
 * cursor, and publishes the goods.
 */
package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.loadGoodsByCategory() {
    val model = apiService.getGoodsByCategory(categoryId, currentPage, pageSize)
    currentPage = model.lastId
    goodsList.value = model.gs
}

package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.loadGoodsCollectList() {
    val model = apiService.getGoodsCollectList(currentPage, pageSize)
    currentPage = model.lastId
    // While edit mode is on, newly loaded items arrive checkable but unchecked.
    if (isEditMode) {
        model.gs.forEach {
            it.canCheck = true
            it.checked = false
        }
    }
    goodsList.value = model.gs
}

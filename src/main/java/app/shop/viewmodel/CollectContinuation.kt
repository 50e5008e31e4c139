package app.shop.viewmodel

import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.`collectContinuation`() {
    // The id list keeps its default; a single goods id is sent instead
    if (collected.value!!) {
        apiService.collect(goodsId.toString(), type = 2, status = 2)
    } else {
        apiService.collect(goodsId.toString(), type = 2, status = 1)
    }
    loadDetail(false)
}

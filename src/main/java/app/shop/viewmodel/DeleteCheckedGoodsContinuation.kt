/*
 * Sends the carId of each checked goods to deleteCartItems, even when none are checked, and stores
 * the reply in delete.
 */
package app.shop.viewmodel

import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.`deleteCheckedGoodsContinuation`() {
    val arrayList = ArrayList<Int>()
    // Throws if goodsList has no value yet.
    for (goods: Goods in goodsList.value!!) {
        if (goods.checked) {
          arrayList.add(goods.carId)
        }
    }
    delete.value = apiService.deleteCartItems(arrayList)
}

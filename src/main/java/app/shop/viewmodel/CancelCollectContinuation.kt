/*
 * Gathers the gid of every checked goods and sends them together in one collect call, storing the
 * reply in cancelCollect.
 */
package app.shop.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.view_model.ShopViewModel

suspend fun ShopViewModel.`cancelCollectContinuation`(goodsList: List<Goods>) {
    val arrayList = ArrayList<Int>()
    for (goods: Goods in goodsList) {
        if (goods.checked) {
          arrayList.add(goods.gid)
        }
    }
    // With nothing checked, only a toast is shown and no request goes out.
    if (arrayList.size <= 0) {
      ToastUtils.showShort("请先选择要取消收藏的商品")
    } else {
      cancelCollect.value = apiService.collect("", arrayList, 2, 2)
    }
}

/*
 * LiveData observer that replaces the shop fragment adapter's rows with each newly emitted
 * flattened goods list.
 */
package app.shop.ui

import androidx.lifecycle.Observer
import app.shop.model.GoodsItem
import com.yzq.shop_module.fragment.ShopFragment

/**
 * 数据和视图-商品列表
 */
class GoodsListObserver(private val fragment: ShopFragment) : Observer<List<GoodsItem>> {

    override fun onChanged(goodsCategories: List<GoodsItem>) {
        fragment.adapter.setNewData(goodsCategories)
    }
}

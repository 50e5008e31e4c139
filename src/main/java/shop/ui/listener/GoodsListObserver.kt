/*
 * Feeds goods list pages into the category adapter. When the activity's page equals nextPage(), a
 * non-empty list is appended and an empty list ends load-more. Otherwise the list replaces the
 * adapter's data.
 */
package shop.ui.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.activity.GoodsCategoryActivity

class GoodsListObserver<T>(private val activity: GoodsCategoryActivity) : Observer<List<Goods>> {
    override fun onChanged(t: List<Goods>) {
        if (activity.page == activity.nextPage()) {
            if (t.size == 0) {
                activity.goodsCategoryAdapter.loadMoreEnd()
            } else {
                activity.goodsCategoryAdapter.loadMoreComplete()
                activity.goodsCategoryAdapter.addData(t)
            }
        } else {
            activity.goodsCategoryAdapter.setNewData(t)
        }
    }
}

/*
 * Puts each loaded page of collected goods into the adapter, either adding it to the list or
 * replacing the list.
 */
package shop.ui.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.activity.CollectGoodsListActivity

class CollectGoodsObserver(private val activity: CollectGoodsListActivity) : Observer<List<Goods>> {
    override fun onChanged(res: List<Goods>) {
        // When page equals nextPage(), the result is added to the list: an empty result ends
        // load-more, and a non-empty one completes it and is appended. Otherwise the list is
        // replaced.
        if (activity.page == activity.nextPage()) {
            if (res.size == 0) {
                activity.goodsAdapter.loadMoreEnd()
            } else {
                activity.goodsAdapter.loadMoreComplete()
                activity.goodsAdapter.addData(res)
            }
        } else {
            activity.goodsAdapter.setNewData(res)
        }
    }
}

/*
 * Feeds order pages into the order list adapter, appending when the fragment is loading its next
 * page and replacing the rows otherwise.
 */
package app.shop.ui

import androidx.lifecycle.Observer
import com.yzq.common.data.shop.response.OrderDetail
import com.yzq.shop_module.fragment.OrderListFragment

class OrderListObserver(private val fragment: OrderListFragment) : Observer<List<OrderDetail>> {

    override fun onChanged(orders: List<OrderDetail>) {
        //如果要加载下一页数据，则是追加
        if (fragment.pageIndex == fragment.nextPage()) {
            // An empty next page ends load-more; a non-empty one is appended and then marks the
            // load-more as finished.
            if (orders.isEmpty()) {
                fragment.adapter.loadMoreEnd()
            } else {
                fragment.adapter.addData(orders)
                fragment.adapter.loadMoreComplete()
            }
        }
        //否则是替换更新
        else {
            fragment.adapter.setNewData(orders)
        }
    }
}

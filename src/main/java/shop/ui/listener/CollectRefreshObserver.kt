/*
 * Calls the activity's initData whenever the observed value changes, ignoring the value itself.
 */
package shop.ui.listener

import androidx.lifecycle.Observer
import com.yzq.shop_module.activity.CollectGoodsListActivity

class CollectRefreshObserver(private val activity: CollectGoodsListActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        activity.initData()
    }
}

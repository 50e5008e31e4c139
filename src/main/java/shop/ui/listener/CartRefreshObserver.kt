/*
 * Reloads the cart goods list whenever the observed value changes, ignoring the value itself.
 */
package shop.ui.listener

import androidx.lifecycle.Observer
import com.yzq.shop_module.activity.CartListActivity

class CartRefreshObserver(private val activity: CartListActivity) : Observer<Any> {
    override fun onChanged(any: Any?) {
        activity.viewModel.loadGoodsList()
    }
}

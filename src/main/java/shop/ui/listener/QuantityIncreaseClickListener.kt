/*
 * Raises the chosen quantity by one on each click, with no upper bound checked here.
 */
package shop.ui.listener

import android.view.View
import com.yzq.shop_module.activity.GoodsDetailActivity

class QuantityIncreaseClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.vm.goodsCount.value = activity.vm.goodsCount.value!! + 1
    }
}

package shop.ui.listener

import android.view.View
import com.yzq.shop_module.activity.GoodsDetailActivity

/**
 * Adds the shown goods to the cart through the view model on each click.
 */
class GoodsDetailPrimaryClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.vm.addToCart()
    }
}

/*
 * Navigates from the goods detail screen to the cart list route on each click.
 */
package shop.ui.listener

import android.view.View
import app.common.NavHelper.navigate
import com.yzq.shop_module.activity.GoodsDetailActivity

class OpenCartClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        navigate(activity, "/shop/cartList")
    }
}

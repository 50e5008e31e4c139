/*
 * Click listener that navigates from the shop fragment to the "/shop/orderList" route, whichever
 * view was clicked.
 */
package app.shop.ui

import android.view.View
import app.common.NavHelper.navigateFromFragment
import com.yzq.shop_module.fragment.ShopFragment

/**
 * 我的订单点击事件
 */
class OrderListClickListener(private val fragment: ShopFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        navigateFromFragment(fragment, "/shop/orderList")
    }
}

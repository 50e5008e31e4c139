/*
 * Reorders a past order. It copies each goods line of the loaded order detail into a cart request
 * with cart id, count and goods id, then routes the list to the confirm-order screen. Any
 * exception, including a missing order detail, is caught and shows a toast instead of navigating.
 */
package shop.ui.listener

import android.view.View
import app.constant.ParamKeys
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.shop_module.activity.OrderDetailsActivity

class BuyAgainClickListener(private val activity: OrderDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val carts = ArrayList<RequestCart>()
        try {
            // Throws if the detail has not loaded yet, and the catch below handles that.
            val orderDetail = activity.vm.orderDetail.value!!
            for (element in orderDetail.goods) {
                val cart = RequestCart()
                cart.carId = element.carId
                cart.gnum = element.carNum
                cart.goodId = element.gid
                carts.add(cart)
            }
            val postcard = ARouter.getInstance().build("/shop/confirmOrder")
            postcard.withParcelableArrayList(ParamKeys.carts, carts)
            postcard.navigation()
        } catch (e: Exception) {
            ToastUtils.showShort("无法再次购买，请移步商城添加商品进行购买")
            e.printStackTrace()
        }
    }
}

/*
 * Buys the shown goods directly: builds one cart request from the loaded goods and the chosen
 * quantity and routes it to the confirm-order screen.
 */
package shop.ui.listener

import android.view.View
import app.constant.ParamKeys
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.shop_module.activity.GoodsDetailActivity

class BuyNowClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both values are force-unwrapped, so this click expects the goods and the count to be
        // loaded already.
        val goods = activity.vm.goods.value!!
        val carts = ArrayList<RequestCart>()
        val cart = RequestCart()
        cart.carId = goods.carId
        cart.goodId = goods.gid
        cart.gnum = activity.vm.goodsCount.value!!  //传至确认订单界面的商品数量
        carts.add(cart)
        val postcard = ARouter.getInstance().build("/shop/confirmOrder")
        postcard.withParcelableArrayList(ParamKeys.carts, carts)
        postcard.navigation()
    }
}

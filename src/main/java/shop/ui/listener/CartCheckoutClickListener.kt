/*
 * Handles the cart's bottom button in two modes, chosen by the flag the edit button toggles. In
 * edit mode it asks for confirmation, then deletes the checked goods. Otherwise it copies the
 * checked goods into cart requests and routes them to the confirm-order screen.
 */
package shop.ui.listener

import android.view.View
import app.constant.ParamKeys
import app.dialog.showConfirm
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.shop_module.activity.CartListActivity

class CartCheckoutClickListener(private val activity: CartListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.isEditMode) {
            activity.showConfirm(
                    message = "确定删除所选商品吗？"
            ) { activity.vm.deleteCheckedGoods() }
        } else {
            // A total price at or below 0 stops checkout with a toast before any list is built.
            if (activity.vm.totalPrice.value!! <= 0) {
                ToastUtils.showShort("请先选择要购买的商品")
                return
            }
            val carts = ArrayList<RequestCart>()
            // Only checked items are copied; with three goods of which two are checked, two
            // requests are sent.
            activity.vm.goodsList.value!!.onEach {
                if (it.checked) {
                    val cart = RequestCart()
                    cart.carId = it.carId
                    cart.gnum = it.carNum
                    cart.goodId = it.gid
                    carts.add(cart)
                }
            }
            val postcard = ARouter.getInstance().build("/shop/confirmOrder")
            postcard.withParcelableArrayList(ParamKeys.carts, carts)
            postcard.navigation()
        }
    }
}

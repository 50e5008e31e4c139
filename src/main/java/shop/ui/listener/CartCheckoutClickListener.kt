package shop.ui.listener

import android.view.View
import app.constant.ParamKeys
import app.core.dialog.showConfirmDialog
import b.b.a.a.e.a_2
import b.e.a.a.D
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.shop_module.activity.CartListActivity

class CartCheckoutClickListener(private val activity: CartListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // In edit mode the bottom button deletes after confirmation instead of checking out.
        if (activity.isSelectAll) {
            activity.showConfirmDialog(
                    content = "确定删除所选商品吗？"
            ) { activity.vm.deleteCart() }
        } else {
            // A total of zero or less is taken as nothing selected.
            if (activity.vm.totalPrice.value!! <= 0) {
                D.b("请先选择要购买的商品")
                return
            }
            val carts = ArrayList<RequestCart>()
            // Only checked items become cart entries, each keeping its own carNum.
            activity.vm.goodsList.value!!.onEach {
                if (it.checked) {
                    val cart = RequestCart()
                    cart.carId = it.carId
                    cart.gnum = it.carNum
                    cart.goodId = it.gid
                    carts.add(cart)
                }
            }
            val postcard = a_2.b().a("/shop/confirmOrder")
            postcard.a(ParamKeys.carts, carts)
            postcard.t()
        }
    }
}

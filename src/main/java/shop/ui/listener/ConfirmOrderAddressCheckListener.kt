/*
 * Places an order for the activity's carts, but only once a shipping address has been chosen.
 */
package shop.ui.listener

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.yzq.shop_module.activity.ConfirmOrdersActivity

class ConfirmOrderAddressCheckListener(private val activity: ConfirmOrdersActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An address id of 0 means no address is chosen: a toast is shown and no order is created.
        // The address value must not be null, or the !! throws.
        if (activity.viewModel.address.value!!.id==0){
            ToastUtils.showShort("请先选择收货信息")
            return
        }
        activity.viewModel.createOrder(activity.carts)
    }
}

package shop.ui.listener

import android.view.View
import com.yzq.shop_module.activity.OrderDetailsActivity

class OrderActionClickListener(private val activity: OrderDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Always passes 2 along with the view model's current orderId.
        activity.vm.loadPayInfo(2, activity.vm.orderId)
    }
}

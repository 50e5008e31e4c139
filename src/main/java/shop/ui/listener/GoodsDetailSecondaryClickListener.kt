package shop.ui.listener

import android.view.View
import com.yzq.shop_module.activity.GoodsDetailActivity

/**
 * Opens the activity's bottom sheet dialog on each click; the listener holds no state.
 */
class GoodsDetailSecondaryClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showBottomSheetDialog()
    }
}

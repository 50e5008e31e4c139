/*
 * Click handler on the collected goods screen that hands the goods adapter's list to the view
 * model's deleteGoods.
 */
package shop.ui.listener

import android.view.View
import com.yzq.shop_module.activity.CollectGoodsListActivity

class CancelCollectClickListener(private val activity: CollectGoodsListActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Passes the adapter's whole data list to deleteGoods, not only checked items.
        activity.viewModel.deleteGoods(activity.goodsAdapter.data)
    }
}

/*
 * Flips the checked flag of every cart item at once, then updates the total price and the list
 * rows.
 */
package shop.ui.listener

import android.view.View
import com.yzq.shop_module.activity.CartListActivity

class CartCheckAllListener(private val activity: CartListActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // isAllChecked picks the branch: if it is true, every item is unchecked; in any other
        // state every item ends up checked. goodsList must hold a value, or the !! throws.
        if (activity.viewModel.isAllChecked) {
            activity.viewModel.goodsList.value!!.forEach {
                it.checked = false
            }
        } else {
            activity.viewModel.goodsList.value!!.forEach {
                it.checked = true
            }
        }
        // The total is updated before the rows are redrawn, so both show the new flags.
        activity.viewModel.updateTotalPrice()
        activity.cartListAdapter.notifyDataSetChanged()
    }
}

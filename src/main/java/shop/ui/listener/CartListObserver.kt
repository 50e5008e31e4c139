/*
 * Shows the cart list pushed by the view model, or an empty-cart layout when the list is empty.
 * After the first load, new lists go through a diff so unchanged rows are kept. Each non-empty
 * update also updates the total price.
 */
package shop.ui.listener

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.CartListActivity

class CartListObserver(private val activity: CartListActivity) : Observer<List<Goods>> {
    override fun onChanged(res: List<Goods>) {
        // On an empty list only the layouts swap; the adapter keeps its data and the total is not
        // updated here.
        if (res.isEmpty()) {
            activity.findViewById<LinearLayoutCompat>(R.id.layout_cart_info).visibility = View.GONE
            activity.findViewById<LinearLayoutCompat>(R.id.layout_cart_empty).visibility = View.VISIBLE
        } else {
            activity.findViewById<LinearLayoutCompat>(R.id.layout_cart_info).visibility = View.VISIBLE
            activity.findViewById<LinearLayoutCompat>(R.id.layout_cart_empty).visibility = View.GONE
            // On the first load the list is replaced outright and the flag is cleared, so the next
            // update diffs again.
            if (activity.isFirstLoad) {
                activity.cartListAdapter.setNewData(res)
                activity.isFirstLoad = false
            } else {
                // The diff callback gets the new list, and setNewDiffData compares it with the
                // adapter's current data.
                val differCall = object : BaseQuickDiffCallback<Goods>(res) {
                    override fun areItemsTheSame(oldItem: Goods, newItem: Goods): Boolean {
                        // carry the checked state over to the same goods in the new list
                        if (newItem.gid == oldItem.gid) {
                            newItem.checked = oldItem.checked
                        }
                        // Items match by gid alone.
                        return oldItem.gid == newItem.gid
                    }

                    // Only carNum counts as content, so a matched row is redrawn only when its
                    // quantity changes. For example, gid 5 going from carNum 2 to 3 is redrawn; a
                    // change in any other field is not.
                    override fun areContentsTheSame(oldItem: Goods, newItem: Goods): Boolean {
                        return oldItem.carNum == newItem.carNum
                    }
                }
                activity.cartListAdapter.setNewDiffData(differCall)
            }
            // Runs after the new list is in place, so the total uses the checked flags carried
            // over by the diff.
            activity.viewModel.updateTotalPrice()
        }
    }
}

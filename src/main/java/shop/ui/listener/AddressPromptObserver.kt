/*
 * Switches the order confirmation screen between an add-address prompt and its address info
 * layout, following each list of addresses the observed data emits.
 */
package shop.ui.listener

import android.view.View
import androidx.lifecycle.Observer
import com.yzq.common.data.shop.response.Address
import com.yzq.lib_widget.HorizontalTextView
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.ConfirmOrdersActivity

class AddressPromptObserver(private val activity: ConfirmOrdersActivity) : Observer<List<Address>> {
    /**
     * Runs on every emission, and both branches always set both views, so the screen never shows
     * the prompt and the info layout together, or neither of them.
     */
    override fun onChanged(data: List<Address>) {
        // Only emptiness matters here. Any address hides the add prompt and shows the info layout,
        // and the rows themselves are not displayed.
        if (data.size > 0) {
            activity.findViewById<HorizontalTextView>(R.id.htv_add_address).visibility = View.GONE
            activity.addressInfolayout.visibility = View.VISIBLE
        } else {
            activity.findViewById<HorizontalTextView>(R.id.htv_add_address).visibility = View.VISIBLE
            activity.addressInfolayout.visibility = View.GONE
        }
    }
}

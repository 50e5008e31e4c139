/*
 * Replaces the address adapter's whole list with each emitted list, so the screen shows the latest
 * emission rather than a merge.
 */
package shop.ui.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.shop.response.Address
import com.yzq.shop_module.activity.AddressListActivity

class AddressListObserver(private val activity: AddressListActivity) : Observer<List<Address>> {
    override fun onChanged(t: List<Address>) {
        activity.addressAdapter.setNewData(t)
    }
}

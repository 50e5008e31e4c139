/*
 * Shows the chosen shipping address on the confirm-orders screen, or the add-address entry when
 * none is chosen.
 */
package shop.ui.listener

import android.view.View
import androidx.lifecycle.Observer
import com.yzq.common.data.shop.response.Address
import com.yzq.lib_widget.HorizontalTextView
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.ConfirmOrdersActivity

class SelectedAddressObserver(private val activity: ConfirmOrdersActivity) : Observer<Address> {
    override fun onChanged(data: Address) {
        // Id 0 means no address is chosen: only the add-address entry is shown, and the consignee
        // fields are left as they were.
        if (data.id==0){
            activity.findViewById<HorizontalTextView>(R.id.htv_add_address).visibility = View.VISIBLE
            activity.addressInfolayout.visibility = View.GONE
            return
        }
        activity.findViewById<HorizontalTextView>(R.id.htv_add_address).visibility = View.GONE
        activity.addressInfolayout.visibility = View.VISIBLE

        activity.consigneeTv.text = "收货人:${data.name}"
        activity.telTv.text = data.mobile
        // Province, city, district and street are joined with single spaces in that order.
        val stringBuilder = StringBuilder()
            .append(data.province)
            .append(" ")
            .append(data.city)
            .append(" ")
            .append(data.district)
            .append(" ")
            .append(data.address)
        // trim removes only spaces at the ends. For example, an empty province with city "A",
        // district "B" and address "C" gives " A B C", which becomes "A B C". An empty middle part
        // still leaves a double space.
        val formatAddress = stringBuilder.toString().trim()
        activity.addressTv.text = "收货地址：$formatAddress"
    }
}

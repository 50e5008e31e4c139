/*
 * Clicking the attached view calls NavHelper.navigate with the activity and the
 * "/shop/addressList" route, and ignores the clicked view.
 */
package shop.ui.listener

import android.view.View
import app.common.NavHelper
import com.yzq.shop_module.activity.ConfirmOrdersActivity

class AddressListJumpListener(private val activity: ConfirmOrdersActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        NavHelper.navigate(activity, "/shop/addressList")
    }

}

/*
 * Opens the edit-address screen, passing a freshly constructed Address rather than an existing
 * one.
 */
package shop.ui.listener

import android.view.View
import app.constant.ParamKeys
import com.alibaba.android.arouter.launcher.ARouter
import com.yzq.common.data.shop.response.Address

object EditAddressClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val postcard = ARouter.getInstance().build("/shop/editAddress")
        postcard.withParcelable(ParamKeys.address, Address())
        postcard.navigation()
    }
}

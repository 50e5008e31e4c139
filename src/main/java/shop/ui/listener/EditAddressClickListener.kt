package shop.ui.listener

import android.view.View
import app.constant.ParamKeys
import b.b.a.a.e.a_2
import com.yzq.common.data.shop.response.Address

object EditAddressClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val postcard = a_2.b().a("/shop/editAddress")
        // Passes a fresh Address() built with its default values.
        postcard.a(ParamKeys.address, Address())
        postcard.t()
    }
}

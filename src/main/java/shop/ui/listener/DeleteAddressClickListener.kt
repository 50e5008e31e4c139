/*
 * Asks for confirmation before deleting the address, passing a CartEventLambda built from this
 * listener as the confirm action.
 */
package shop.ui.listener

import android.view.View
import app.dialog.showConfirm
import com.yzq.shop_module.activity.EditAddressActivity

class DeleteAddressClickListener(val activity: EditAddressActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showConfirm(message = "确定删除该地址？", block = CartEventLambda(this))
    }
}

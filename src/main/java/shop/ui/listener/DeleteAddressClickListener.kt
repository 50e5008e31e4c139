package shop.ui.listener

import android.view.View
import app.core.dialog.showConfirmDialog
import com.yzq.shop_module.activity.EditAddressActivity

class DeleteAddressClickListener(private val activity: EditAddressActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Deletion runs only after the user confirms in the dialog.
        activity.showConfirmDialog(content = "确定删除该地址？") { activity.vm.deleteAddress() }
    }
}

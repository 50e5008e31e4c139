/*
 * Long-pressing opens a list dialog of the given items, but only when the user has a qrcode;
 * picking the save item requests storage permission.
 */
package app.member.listener

import android.text.TextUtils
import android.view.View
import app.dialog.DialogFactory
import com.afollestad.materialdialogs.list.listItems
import com.yzq.module_member.activity.GeneralizeActivity

class QrCodeLongClickListener(private val activity: GeneralizeActivity, private val items: ArrayList<String>) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val user = activity.viewModel.userInfoLiveData.value
        // A null user or a null or empty qrcode skips the dialog.
        if (TextUtils.isEmpty(user?.qrcode)) {
            return false
        }
        val dialog = DialogFactory.createDialog(activity)
        dialog.listItems(items = items) { _, _, text ->
            if (text.toString() == "保存图片") {
                activity.requestStoragePermission()
            }
        }
        dialog.show()
        // Returns false on every path, so the long press is never reported as consumed.
        return false
    }
}

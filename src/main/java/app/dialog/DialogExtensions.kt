/*
 * Builds MaterialDialogs tied to a fragment that close only through a button, plus a confirm
 * dialog that runs a callback on its positive button.
 */
package app.dialog

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

fun Fragment.getNewDialog() : MaterialDialog{
    val dialog = MaterialDialog(this.requireActivity())
    //点击外部是否消失
    dialog.cancelOnTouchOutside(false)
    //点击返回键是否消失
    dialog.cancelable(false)
    // Ties the dialog to the fragment's lifecycle so it does not outlive the fragment.
    dialog.lifecycleOwner(this)
    dialog.cornerRadius(6f)
    return dialog
}
fun Fragment.showPositiveCallbackDialog(title : String = "提示", message : String, positiveText : String = "确定", negativeText : String = "取消", positiveCallback : (MaterialDialog) -> Unit) {
    val dialog = this.getNewDialog()
    dialog.title(text = title)
    dialog.message(text = message)
    dialog.positiveButton(text = positiveText, click = positiveCallback)
    // No click handler is given, so this button only closes the dialog.
    dialog.negativeButton(text = negativeText)
    dialog.show()
}

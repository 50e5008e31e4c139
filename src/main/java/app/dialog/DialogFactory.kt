/*
 * Builds the app's MaterialDialog instances from one base, createDialog, which every helper starts
 * from except showInput and showDatePicker. The show overloads and their wrappers differ only in
 * the title, message and buttons they add, and button callbacks receive the dialog itself.
 * showDatePicker uses the platform DatePickerDialog instead and passes the caller's listener on
 * through DatePickerListener.
 */
package app.dialog

import android.app.DatePickerDialog
import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import java.util.Calendar

/**
 * The app's dialogs, in the house style of [getNewDialog]: not cancelable, rounded corners.
 */
object DialogFactory {

    fun createDialog(activity: Activity): MaterialDialog = MaterialDialog(activity).apply {
        // Both cancel switches are off, so the dialog closes only through one of its buttons, not
        // through an outside tap or the back key.
        cancelOnTouchOutside(false)
        cancelable(false)
        cornerRadius(6f)
    }

    /**
     * Returns the bare base dialog with no title, message or buttons, so the caller adds all the
     * content.
     */
    fun createLoadingDialog(activity: Activity): MaterialDialog = createDialog(activity)

    /**
     * Adds the 提示 title and a 确定 button with no click action. The caller still supplies the
     * message.
     */
    fun createConfirmDialog(activity: Activity): MaterialDialog =
        createDialog(activity).title(text = "提示").positiveButton(text = "确定")

    /**
     * Takes cancel before ok. showConfirmCancel takes them the other way round and swaps them back
     * when it forwards here.
     */
    fun show(activity: Activity, title: String, content: String, cancel: String, ok: String, onConfirm: (MaterialDialog) -> Unit) {
        createDialog(activity).show {
            title(text = title)
            message(text = content)
            positiveButton(text = ok, click = onConfirm)
            negativeButton(text = cancel)
        }
    }

    /**
     * Single-button form. title and positiveText default to 提示 and 确定, so callers usually pass
     * only msg and the action.
     */
    fun show(context: Activity, title: String = "提示", msg: String, positiveText: String = "确定", positiveAction: (MaterialDialog) -> Unit) {
        createDialog(context).show {
            title(text = title)
            message(text = msg)
            positiveButton(text = positiveText, click = positiveAction)
        }
    }

    /**
     * The named arguments select the one-button overload with its defaults, so no cancel button is
     * shown.
     */
    fun showConfirm(activity: Activity, content: String, listener: (MaterialDialog) -> Unit) =
        show(context = activity, msg = content, positiveAction = listener)

    /**
     * Reorders the labels for the four-string show. For example, ok 删除 and cancel 取消 arrive there
     * as cancel 取消 and ok 删除.
     */
    fun showConfirmCancel(activity: Activity, title: String, content: String, ok: String, cancel: String, onConfirm: (MaterialDialog) -> Unit) =
        show(activity, title, content, cancel, ok, onConfirm)

    /**
     * Built without createDialog, so it does not get that function's two cancel settings. The
     * listener receives the typed text, and the field starts with contentText.
     */
    fun showInput(activity: Activity, title: String, contentText: String?, listener: (MaterialDialog, CharSequence) -> Unit) {
        MaterialDialog(activity).show {
            cornerRadius(6f)
            title(text = title)
            input(prefill = contentText, callback = listener)
            positiveButton(text = "确定")
            negativeButton(text = "取消")
        }
    }

    /**
     * Opens on today's date. Calendar.MONTH is zero-based, the same as DatePickerDialog expects,
     * so the month needs no adjustment. Two new Ref holders and the listener are handed to
     * DatePickerListener.
     */
    fun showDatePicker(activity: Activity, listener: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            activity,
            DatePickerListener(kotlin.jvm.internal.Ref.ObjectRef(), kotlin.jvm.internal.Ref.ObjectRef(), listener),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}

/** Asks before a destructive action; the house style of [showPositiveCallbackDialog] for activities. */
fun Activity.showConfirm(title: String = "提示", message: String, block: (MaterialDialog) -> Unit) {
    // Has the same buttons as showConfirmCancel, with fixed 确定 and 取消 labels, and is built on
    // createDialog, so back or an outside tap cannot close it. Only 确定 runs block.
    DialogFactory.createDialog(this).show {
        title(text = title)
        message(text = message)
        positiveButton(text = "确定", click = block)
        negativeButton(text = "取消")
    }
}

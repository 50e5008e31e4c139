/*
 * Dialog callback that opens the app's permission settings screen through AndPermission, started
 * with code 1; the dialog passed in is ignored.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity

class OpenPageAction(private val activity: AppCompatActivity) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) {
        openPage(it)
    }

    private fun openPage(it: com.afollestad.materialdialogs.MaterialDialog) {
        com.yanzhenjie.permission.AndPermission.with(activity).runtime().setting().start(1)
    }
}

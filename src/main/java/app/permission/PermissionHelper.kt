/*
 * Requests runtime permissions through AndPermission and routes the outcome. A granted list goes
 * to the caller's function through CallbackConsumer. A denied list goes through
 * DeniedPermissionsAction to handlePermissions, whose 去设置 button runs OpenPageAction.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity
import app.dialog.DialogFactory
import com.yanzhenjie.permission.AndPermission

/**
 * Runtime permissions over AndPermission: [onGranted] runs once all of them are granted; a denial
 * goes to [handlePermissions].
 */
object PermissionHelper {

    fun request(activity: AppCompatActivity, permissions: Array<String>, onGranted: (List<String>) -> Unit) {
        AndPermission.with(activity).runtime().permission(*permissions)
            .onGranted(CallbackConsumer<List<String>>(onGranted))
            .onDenied(DeniedPermissionsAction<List<String>>(activity))
            .start()
    }

    /**
     * Alias of request, taking the same arguments.
     */
    fun requestPermissions(activity: AppCompatActivity, permissions: Array<String>, onGranted: (List<String>) -> Unit) =
        request(activity, permissions, onGranted)
}

/**
 * Tells the user which permissions were denied and offers the app's settings page to grant them.
 */
fun handlePermissions(activity: AppCompatActivity, denied: List<String>) {
    // Denied names are joined one per line under the heading. For example, two denied storage
    // permissions give two lines.
    DialogFactory.show(
        activity,
        title = "权限申请",
        content = "以下权限被拒绝，请到设置中开启：\n" + denied.joinToString("\n"),
        cancel = "取消",
        ok = "去设置",
        onConfirm = OpenPageAction(activity)
    )
}

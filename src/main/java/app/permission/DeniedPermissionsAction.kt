/*
 * AndPermission denial callback that passes the denied permission names and the held activity to
 * handlePermissions, which shows the dialog offering the settings page.
 */
package app.permission

import androidx.appcompat.app.AppCompatActivity

class DeniedPermissionsAction<T>(private val activity: AppCompatActivity) : com.yanzhenjie.permission.Action<List<String>> {
    /**
     * Passes each received list, together with the held activity, to handlePermissions.
     */
    override fun onAction(t: List<String>) {
        handlePermissions(activity, t)
    }
}

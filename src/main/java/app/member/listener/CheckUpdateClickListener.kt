/*
 * Click handler on the settings screen that asks PermissionHelper for both storage permissions. A
 * PermissionGrantedAction holding this listener is the granted callback, and a denial goes to the
 * settings dialog.
 */
package app.member.listener

import android.view.View
import app.permission.PermissionHelper
import com.yzq.module_member.activity.SettingActivity

class CheckUpdateClickListener(val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Requests both storage permissions; PermissionGrantedAction then calls checkUpdate, not a
        // photo pick.
        PermissionHelper.requestPermissions(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), PermissionGrantedAction(this))
    }
}

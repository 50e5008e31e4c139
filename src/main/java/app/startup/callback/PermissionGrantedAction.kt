/*
 * Ignores the permission list it receives and triggers the owner activity's update check.
 */
package app.startup.callback

import com.welvatro.hm_kajs.activity.MainActivity

class PermissionGrantedAction(private val owner: StoragePermissionRequester) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        owner.activity.updateAppViewModel.checkUpdate()
    }
}

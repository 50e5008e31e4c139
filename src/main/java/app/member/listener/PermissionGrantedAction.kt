/*
 * Ignores the list of granted permissions and starts the update check.
 */
package app.member.listener

// 权限通过后检查更新
class PermissionGrantedAction(val listener: CheckUpdateClickListener) : (List<String>) -> Unit {

    override fun invoke(it: List<String>) {
        listener.activity.updateAppViewModel.checkUpdate()
    }
}

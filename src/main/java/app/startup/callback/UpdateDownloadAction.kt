/*
 * Confirm callback for the update dialog that asks the owner's activity view model to download the
 * captured update's new-version URL.
 */
package app.startup.callback

import com.afollestad.materialdialogs.MaterialDialog
import com.welvatro.hm_kajs.activity.MainActivity
import com.yzq.common.data.update.resp.RespUpdate

class UpdateDownloadAction(
    private val owner: UpdateObserver,
    private val update: RespUpdate
) : (MaterialDialog) -> Unit {
    override fun invoke(v: MaterialDialog) {
        owner.activity.updateAppViewModel.downloadApp(
            update.newVersion.url
        )
    }
}

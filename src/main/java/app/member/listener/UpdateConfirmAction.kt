/*
 * On confirm, passes the url of the captured update's newVersion to downloadApp on the activity's
 * update view model.
 */
package app.member.listener

import com.afollestad.materialdialogs.MaterialDialog
import com.yzq.common.data.update.resp.RespUpdate

// 下载更新
class UpdateConfirmAction(val observer: UpdateObserver, val update: RespUpdate) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        observer.activity.updateAppViewModel.downloadApp(update.newVersion.url)
    }
}

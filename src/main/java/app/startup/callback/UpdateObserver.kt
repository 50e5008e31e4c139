/*
 * Observes update results and shows a dialog with the new version's title and content, a "not now"
 * cancel label and an "update now" confirm label that runs UpdateDownloadAction.
 */
package app.startup.callback

import androidx.lifecycle.Observer
import app.dialog.DialogFactory
import com.welvatro.hm_kajs.activity.MainActivity
import com.yzq.common.data.update.resp.RespUpdate

class UpdateObserver(val activity: MainActivity) : Observer<RespUpdate> {

    override fun onChanged(update: RespUpdate) {
        // When hasNew is false the result is dropped and no dialog appears.
        if (update.hasNew) {
            DialogFactory.show(
                activity = activity,
                title = update.newVersion.title,
                content = update.newVersion.content,
                cancel = "暂不更新",
                ok = "立即更新",
                onConfirm = UpdateDownloadAction(this, update)
            )
        }
    }

}

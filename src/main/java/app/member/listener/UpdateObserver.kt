/*
 * Handles an update check result. If hasNew is set, it shows a dialog with newVersion's title and
 * content, and the dialog's confirm runs UpdateConfirmAction for this update. Otherwise it shows a
 * toast saying the app is current.
 */
package app.member.listener

import androidx.lifecycle.Observer
import app.dialog.DialogFactory
import com.blankj.utilcode.util.ToastUtils
import com.yzq.common.data.update.resp.RespUpdate
import com.yzq.module_member.activity.SettingActivity

class UpdateObserver(val activity: SettingActivity) : Observer<RespUpdate> {

    override fun onChanged(update: RespUpdate) {
        if (update.hasNew) {
            DialogFactory.showConfirmCancel(activity, update.newVersion.title, update.newVersion.content, "立即更新", "暂不更新", UpdateConfirmAction(this, update))
        } else {
            ToastUtils.showLong("当前已是最新版本")
        }
    }
}

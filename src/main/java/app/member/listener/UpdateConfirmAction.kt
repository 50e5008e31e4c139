package app.member.listener

import b.a.a.c_2
import com.yzq.common.data.update.resp.RespUpdate

// 下载更新
class UpdateConfirmAction(val observer: UpdateObserver, val update: RespUpdate) : (c_2) -> Unit {

    override fun invoke(it: c_2) {
        // Uses the url captured when the dialog was built, not a fresh lookup.
        observer.activity.updateAppViewModel.downloadApk(update.newVersion.url)
    }
}

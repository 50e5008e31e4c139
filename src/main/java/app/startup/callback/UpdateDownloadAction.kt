package app.startup.callback

import b.a.a.c_2
import com.welvatro.hm_kajs.activity.MainActivity
import com.yzq.common.data.update.resp.RespUpdate

class UpdateDownloadAction(
    private val owner: UpdateObserver,
    private val update: RespUpdate
) : (c_2) -> Unit {
    override fun invoke(v: c_2) {
        MainActivity.getUpdateAppViewModel(owner.activity).downloadApk(
            update.newVersion.url
        )
    }
}

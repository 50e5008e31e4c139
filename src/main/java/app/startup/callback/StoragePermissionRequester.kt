package app.startup.callback

import android.Manifest
import app.permission.PermissionHelper
import c.a.d.e_2
import com.welvatro.hm_kajs.activity.MainActivity

class StoragePermissionRequester(val activity: MainActivity) : e_2<Long> {
    override fun accept(t: Long?) {
        PermissionHelper.request(
            activity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ),
            PermissionGrantedAction(this)
        )
    }
}

/*
 * On each Rx Long emission, requests storage read and write permissions through PermissionHelper,
 * passing a PermissionGrantedAction that reaches the public activity to start the update check.
 */
package app.startup.callback

import android.Manifest
import app.permission.PermissionHelper
import io.reactivex.functions.Consumer
import com.welvatro.hm_kajs.activity.MainActivity

class StoragePermissionRequester(val activity: MainActivity) : Consumer<Long> {
    override fun accept(t: Long) {
        PermissionHelper.request(
            activity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ),
            PermissionGrantedAction(this)
        )
    }
}

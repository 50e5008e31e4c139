/*
 * Stateless singleton that empties the app's internal and external cache directories through
 * CleanUtils, then shows a short toast.
 */
package app.member.listener

import android.view.View
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ToastUtils

object ClearCacheClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanExternalCache()
        ToastUtils.showShort("缓存已清理")
    }
}

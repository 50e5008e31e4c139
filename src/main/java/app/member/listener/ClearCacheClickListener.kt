package app.member.listener

import android.view.View
import b.e.a.a.D

/**
 * A single shared instance; it keeps no activity, so every view can reuse it.
 */
object ClearCacheClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        D.b("缓存已清理")
    }
}

/*
 * On click, goes back from the adapter's context, which must be an ImagePreviewActivity or the
 * cast throws.
 */
package app.ui.listener

import android.view.View
import com.yzq.common.ui.ImagePreviewActivity
import com.yzq.common.ui.adapter.ImagePreviewAdapter

class BackClickListener(private val adapter: ImagePreviewAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        (adapter.context as ImagePreviewActivity).onBackPressed()
    }
}

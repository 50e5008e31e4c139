/*
 * Click listener that sends a click on any view it is attached to into the image preview
 * activity's back handling.
 */
package app.ui.listener2

import android.view.View
import com.yzq.common.ui.ImagePreviewActivity as ImgPreviewActivity

class ImagePreviewBackListener(
    private val activity: ImgPreviewActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}

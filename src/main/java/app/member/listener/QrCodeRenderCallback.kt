/*
 * When invoked, renders the layout_qrCode container into a bitmap through the activity and loads
 * it as a Glide bitmap request. QrCodeBitmapTarget then hands the result to the activity's
 * saveBitmap.
 */
package app.member.listener

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.yzq.module_member.R
import com.yzq.module_member.activity.GeneralizeActivity

class QrCodeRenderCallback(val activity: GeneralizeActivity) : (List<String>) -> Unit {

    override fun invoke(granted: List<String>) {
        val requestBuilder = Glide.with(activity)
                .asBitmap()

        // The capture is taken on each call, so the saved image matches the layout at that moment.
        val bitmap = activity.captureView(activity.findViewById<ConstraintLayout>(R.id.layout_qrCode))
        requestBuilder.load(bitmap)
                .into(QrCodeBitmapTarget(this))
    }

}

/*
 * Glide target that receives the rendered QR-code bitmap and passes it to the activity held by the
 * owning QrCodeRenderCallback, which saves it.
 */
package app.member.listener

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yzq.module_member.activity.GeneralizeActivity

class QrCodeBitmapTarget(private val owner: QrCodeRenderCallback) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        owner.activity.saveBitmap(resource)

    }

    /**
     * This target keeps no reference to the bitmap, so clearing needs no cleanup here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}

/*
 * Opens the EasyPhotos album for a single pick and hands the result list to the caller's function.
 * setGif follows onlyStillImage inverted, and the album's thumbnails are drawn by the private
 * GlideEngine.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.engine.ImageEngine
import com.huantansheng.easyphotos.models.album.entity.Photo

/**
 * Picks one photo with EasyPhotos (thumbnails by Glide); with [onlyStillImage] no GIFs are offered.
 */
object PhotoPicker {

    fun pick(activity: Activity, onlyStillImage: Boolean, selectedListener: (ArrayList<Photo>) -> Unit) {
        EasyPhotos.createAlbum(activity, false, GlideEngine)
            .setCount(1)
            .setGif(!onlyStillImage)
            .start(object : SelectCallback() {
                // isOriginal is ignored, and only the photo list reaches the caller.
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    selectedListener(photos)
                }
            })
    }

    /**
     * Loads each album thumbnail by its uri with Glide, into the view EasyPhotos passes in.
     */
    private object GlideEngine : ImageEngine {
        override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
            Glide.with(context).load(uri).into(imageView)
        }
    }
}

/*
 * Wraps Glide so every load starts from Glide.with(imageView), which ties the request to the
 * lifecycle of that view's screen. loadImage and the url form of display are aliases of the plain
 * load. The resource-id form of display goes through setImage. A null url is passed to Glide
 * unchanged.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads pictures into image views with Glide, in every call form the screens and adapters use.
 */
object ImageLoader {

    fun load(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** With [animate] false the picture appears without Glide's fade. */
    fun load(imageView: ImageView, url: String?, animate: Boolean) {
        val request = Glide.with(imageView).load(url)
        (if (animate) request else request.dontAnimate()).into(imageView)
    }

    /** Loads the picture at [size] x [size] pixels. */
    fun load(imageView: ImageView, url: String?, size: Int) = load(imageView, url, size, size)

    /** Loads the picture at [width] x [height] pixels. */
    fun load(imageView: ImageView, url: String?, width: Int, height: Int) {
        // override makes Glide decode for this pixel size instead of waiting for the view to be
        // measured. For example, size 100 gives 100 by 100.
        Glide.with(imageView).load(url).override(width, height).into(imageView)
    }

    fun loadImage(imageView: ImageView, url: String?) = load(imageView, url)

    fun display(imageView: ImageView, url: String?) = load(imageView, url)

    fun display(imageView: ImageView, resId: Int) = setImage(imageView, resId)

    fun setImage(imageView: ImageView, resId: Int) {
        // Loading the resource id through Glide rather than setImageResource means the into call
        // replaces any url request still pending on the same view.
        Glide.with(imageView).load(resId).into(imageView)
    }
}

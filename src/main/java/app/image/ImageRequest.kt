/*
 * Returns Glide's RequestManager for the given context, so callers can add a listener, a thumbnail
 * or other options before into.
 */
package app.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The start of a Glide request, for callers that tune it themselves (listener, thumbnail).
 */
object ImageRequest {
    fun with(context: Context): RequestManager = Glide.with(context)
}

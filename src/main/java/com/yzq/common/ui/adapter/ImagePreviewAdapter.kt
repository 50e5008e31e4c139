/*
 * Pages through a Photos list, using one view per photo that is inflated up front. instantiateItem
 * reuses the cached view at that position and adds it to the pager. It then fills the title and
 * info text, hiding each when it is empty, stretches the PhotoView to the screen width and loads
 * the image. destroyItem only detaches the view. The view object is the page key, so
 * isViewFromObject compares by equality.
 */
package com.yzq.common.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter

import app.ui.listener.BackClickListener
import app.image.ImageLoader

import com.blankj.utilcode.util.ScreenUtils

import com.github.chrisbanes.photoview.PhotoView
import com.yzq.common.R
import com.yzq.common.data.media.Photo
import com.yzq.common.data.media.Photos

class ImagePreviewAdapter(val context: Context, var photos: Photos?) : PagerAdapter() {

    private val views = mutableListOf<View>()

    /**
     * count reads photos.list.size, so the list must be set before construction; three photos give
     * three cached views.
     */
    init {
        (1..count).forEach {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_image_preview, null, false)
            views.add(view)
        }
    }

    private fun getPhoto(i: Int): Photo {
        return photos!!.list[i]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return photos!!.list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //获取此Item对应的View
        val view = views[position]
        container.addView(view)
        val photo = getPhoto(position)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.title_view)
        tvTitle.text = photo.name
        tvTitle.visibility =
            if (photo.name.isEmpty()) View.GONE else View.VISIBLE
        val tvInfo  = view.findViewById<AppCompatTextView>(R.id.info_view)

        tvInfo .text = photo.info
        tvInfo.visibility =
            if (photo.info.isNotEmpty()) View.VISIBLE else View.GONE

        view.findViewById<PhotoView>(R.id.photo_view).also {
            // A tap on the image goes to BackClickListener, which is handed this adapter.
            it.setOnClickListener(BackClickListener(this))
            it.layoutParams.width = ScreenUtils.getScreenWidth()
            ImageLoader.load(it, photo.url)
        }
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Called from the activity's back press, and it empties the view cache.
     */
    fun clearViews() {
        views.clear()
    }

}

/*
 * Glide listener that, once an image loads, sets the image view's height so the picture keeps its
 * aspect ratio at the view's current width; both callbacks return false, so Glide still delivers
 * the result to its target.
 */
package app.shop.image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * @description 合适的高度，根据宽度显示图片
 */
class FitHeightListener(private val imageView: AppCompatImageView) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean {
        var bitmap = (resource as BitmapDrawable).bitmap
        //打印原图的大小
        LogUtils.d("原图大小：" + bitmap.width + ":" + bitmap.height)

        val lp = imageView.layoutParams
        val imgIvW = imageView.width

        LogUtils.d("imgIvW：$imgIvW")
        val intrinsicWidth = resource.intrinsicWidth
        val intrinsicHeight = resource.intrinsicHeight
        LogUtils.d("intrinsicWidth:$intrinsicWidth")
        LogUtils.d("intrinsicHeight:$intrinsicHeight")
        //算出缩放比例
        val scale = imgIvW * 0.1 / (intrinsicWidth * 0.1)
        LogUtils.d("缩放比例：$scale")
        //更改控件的布局参数
        lp.height = (intrinsicHeight * scale).toInt()
        imageView.layoutParams = lp
        return false
    }
}

/*
 * Renders the goods collect state. True shows the filled icon tinted red with the collected label,
 * and false shows the outline icon in the normal icon color with the plain label. Both drawables
 * are loaded on every change, though only one is used.
 */
package shop.ui.listener

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.GoodsDetailActivity

class CollectStateObserver<T>(private val activity: GoodsDetailActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // Force-unwrapped, so a missing drawable resource throws here.
        val collectIcon = ContextCompat.getDrawable(activity, R.drawable.ic_collect)!!
        val collectFillIcon = ContextCompat.getDrawable(activity, R.drawable.ic_collect_fill)!!
        if (t) {
            // The tint is applied to the drawable before it is set on the image view.
            DrawableCompat.setTint(collectFillIcon, ContextCompat.getColor(activity, R.color.red_500))
            activity.findViewById<AppCompatImageView>(R.id.iv_collect).setImageDrawable(collectFillIcon)
            activity.findViewById<TextView>(R.id.tv_collect).text = "已收藏"
        } else {
            DrawableCompat.setTint(collectIcon, ContextCompat.getColor(activity, R.color.primary_icon))
            activity.findViewById<AppCompatImageView>(R.id.iv_collect).setImageDrawable(collectIcon)
            activity.findViewById<TextView>(R.id.tv_collect).text = "收藏"
        }
    }
}

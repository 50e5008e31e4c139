/*
 * Banner pager holder: createView inflates the item layout and caches its rounded image view, then
 * onBind loads each banner's pic into that view through ImageLoader.
 */
package ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.ImageLoader
import com.zhpan.bannerview.holder.ViewHolder
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.common.R
import com.yzq.common.data.Banner

class BannerViewHolder : ViewHolder<Banner> {
    lateinit var bannerIv: RoundedImageView

    override fun createView(parent: ViewGroup, context: Context, viewType: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false)
        bannerIv = view.findViewById(R.id.iv_banner)
        return view
    }

    /**
     * Needs createView to have run first, because reading the lateinit bannerIv before it is set
     * throws.
     */
    override fun onBind(context: Context, data: Banner, position: Int, viewType: Int) {
        ImageLoader.load(bannerIv, data.pic)
    }
}

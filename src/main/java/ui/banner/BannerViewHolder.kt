package ui.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.image.ImageLoader
import b.r.a.b.b_2
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.common.R
import com.yzq.common.data.Banner

class BannerViewHolder : b_2<Banner> {
    lateinit var bannerIv: RoundedImageView

    override fun a(parent: ViewGroup, context: Context, viewType: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false)
        bannerIv = view.findViewById(R.id.iv_banner)
        return view
    }

    override fun a(context: Context, data: Banner, position: Int, viewType: Int) {
        ImageLoader.load(bannerIv, data.pic)
    }
}

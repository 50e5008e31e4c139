/*
 * Singleton holder creator that gives the banner pager a new BannerViewHolder each time.
 */
package app.shop.ui

import com.zhpan.bannerview.holder.HolderCreator
import ui.banner.BannerViewHolder

/**
 * 首页轮播图片
 */
object AdapterFactory : HolderCreator<BannerViewHolder> {
    override fun createViewHolder(): BannerViewHolder = BannerViewHolder()
}

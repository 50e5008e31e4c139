package app.course.fragment.listener

import b.r.a.b.a_2
import ui.banner.BannerViewHolder

// BannerViewPager 需要 ViewHolder 工厂
object DefaultViewHolderFactory : a_2<BannerViewHolder> {
    /**
     * A new holder is created on every call, so holders are never reused between pages.
     */
    override fun a(): BannerViewHolder = BannerViewHolder()
}

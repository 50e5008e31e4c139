/*
 * Returns a new BannerViewHolder on every createViewHolder call for BannerViewPager to use.
 */
package app.course.fragment.listener

import com.zhpan.bannerview.holder.HolderCreator
import ui.banner.BannerViewHolder

// BannerViewPager 需要 ViewHolder 工厂
object DefaultViewHolderFactory : HolderCreator<BannerViewHolder> {
    override fun createViewHolder(): BannerViewHolder = BannerViewHolder()
}

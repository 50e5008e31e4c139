/*
 * Supplies the banner view with a new BannerViewHolder on every createViewHolder call.
 */
package app.listener

import com.zhpan.bannerview.holder.HolderCreator
import ui.banner.BannerViewHolder

object AdapterFactory : HolderCreator<BannerViewHolder> {
    override fun createViewHolder(): BannerViewHolder {
        return BannerViewHolder()
    }
}

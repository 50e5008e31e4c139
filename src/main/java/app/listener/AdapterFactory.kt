package app.listener

import b.r.a.b.a_2
import ui.banner.BannerViewHolder

object AdapterFactory : a_2<BannerViewHolder> {
    /**
     * Each call builds a new BannerViewHolder; none is reused.
     */
    override fun a(): BannerViewHolder {
        return BannerViewHolder()
    }
}

/*
 * LiveData observer that rebuilds the fragment's banner pager from each new banner list it
 * receives.
 */
package app.shop.ui

import androidx.lifecycle.Observer
import com.yzq.common.data.Banner
import com.yzq.shop_module.fragment.ShopFragment

/**
 * 数据和视图-轮播图片
 */
class BannerObserver(private val fragment: ShopFragment) : Observer<List<Banner>> {

    override fun onChanged(banners: List<Banner>) {
        fragment.bannerPager.create(banners)
    }
}

/*
 * Opens the clicked banner's path through an ACTION_VIEW intent, reading the banner list from the
 * fragment's ShopViewModel.
 */
package app.shop.ui

import android.content.Intent
import android.net.Uri
import com.yzq.shop_module.fragment.ShopFragment
import com.yzq.shop_module.view_model.ShopViewModel
import com.zhpan.bannerview.BannerViewPager

/**
 * 轮播图片点击事件
 */
class BannerClickListener(private val fragment: ShopFragment) : BannerViewPager.OnPageClickListener {

    override fun onPageClick(position: Int) {
        // A null banner list, an out-of-range position or a link no app can handle throws, and the
        // catch only prints it, so the click does nothing.
        try {
            val banners = (fragment.viewModel as ShopViewModel).banners.value
            if (banners != null) {
                val url = banners[position].path
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                fragment.startActivity(intent)
            } else {
                throw NullPointerException()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

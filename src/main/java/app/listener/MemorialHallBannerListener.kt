/*
 * Handles banner taps: a vipStatus of 0 shows the VIP dialog instead of opening anything.
 * Otherwise the tapped banner's path is opened with a VIEW intent.
 */
package app.listener

import android.content.Intent
import android.net.Uri
import com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity
import com.zhpan.bannerview.BannerViewPager

class MemorialHallBannerListener(private val activity: MemorialHallMainListActivity) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(position: Int) {
       if (activity.viewModel.vipStatus==0){
            activity.showVipDialog()
        }else{
            try {
                // A null banner list throws here on purpose. That error, a position outside the
                // list and a failed startActivity all land in the catch and are only printed.
                activity.viewModel.bannerLiveData.value?.let {
                    var OpenURL = it[position].path
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(OpenURL))
                    activity.startActivity(intent)
                }?:throw NullPointerException()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}

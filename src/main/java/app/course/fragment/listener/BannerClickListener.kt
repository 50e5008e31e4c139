/*
 * Opens the tapped banner's path with an ACTION_VIEW intent, taking the banners from the view
 * model's live data.
 */
package app.course.fragment.listener

import android.content.Intent
import android.net.Uri
import com.yzq.course_module.ui.fragment.CourseMainFragment
import com.zhpan.bannerview.BannerViewPager

class BannerClickListener(private val fragment: CourseMainFragment): BannerViewPager.OnPageClickListener {
    override fun onPageClick(position: Int) {
        // A null banner list, an out-of-range position or an intent that no activity handles is
        // caught here and only printed as a stack trace.
        try {
            val data = fragment.viewModel.bannerLiveData.value
                ?: throw NullPointerException()
            val path = data[position].path
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

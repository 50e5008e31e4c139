/*
 * Rebuilds the fragment's banner pager from each emitted banner list by passing it to create.
 */
package app.course.fragment.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.Banner
import com.yzq.course_module.ui.fragment.CourseMainFragment

class BannerObserver(private val fragment: CourseMainFragment): Observer<List<Banner>> {
    override fun onChanged(data: List<Banner>) {
        fragment.bannerPager.create(data)
    }
}

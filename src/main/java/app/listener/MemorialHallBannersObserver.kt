package app.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.Banner
import com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity

class MemorialHallBannersObserver(private val activity: MemorialHallMainListActivity) : Observer<List<Banner>> {
    override fun onChanged(t: List<Banner>) {
        // Every emitted banner list goes to bannerPager.create unchanged.
        activity.bannerPager.create(t)
    }
}

package app.common

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback

/**
 * 到达目标后销毁当前activity
 */

class FinishNavCallback(private val activity: FragmentActivity) : NavCallback() {
    /**
     * Finishes the activity on arrival; the postcard argument is ignored.
     */
    override fun onArrival(postcard: Postcard) {
        activity.finish()
    }
}

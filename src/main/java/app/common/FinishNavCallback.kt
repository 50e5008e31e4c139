package app.common

import androidx.fragment.app.FragmentActivity
import b.b.a.a.d.a_2
import b.b.a.a.d.a.b_2

/**
 * 到达目标后销毁当前activity
 */

class FinishNavCallback(private val activity: FragmentActivity) : b_2() {
    /**
     * Finishes the activity when d is invoked; the postcard argument is ignored.
     */
    override fun d(postcard: a_2) {
        activity.finish()
    }
}

/*
 * Singleton click handler that navigates to the generalize route through ARouter and needs no
 * fragment.
 */
package app.member.listener

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

//推广
object GeneralizeClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/member/generalize").navigation()
    }

}

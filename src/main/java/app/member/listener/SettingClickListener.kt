/*
 * Click handler that opens the member setting route by navigating from the held member fragment.
 */
package app.member.listener

import android.view.View
import app.common.NavHelper
import com.yzq.module_member.fragment.MemberFragment

//设置
class SettingClickListener(val fragment: MemberFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHelper.navigateFromFragment(fragment, "/member/setting")
    }
}

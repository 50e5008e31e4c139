/*
 * Click handler that opens the complete user info route by navigating from the held member
 * fragment.
 */
package app.member.listener

import android.view.View
import app.common.NavHelper
import com.yzq.module_member.fragment.MemberFragment

//完善个人信息
class CompleteUserInfoClickListener(val fragment: MemberFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHelper.navigateFromFragment(fragment, "/member/completeUserInfo")
    }
}

/*
 * Click handler that opens the my course route by navigating from the held member fragment through
 * NavHelper.
 */
package app.member.listener

import android.view.View
import app.common.NavHelper
import com.yzq.module_member.fragment.MemberFragment

/**
 * 我的课程
 */

class MyCourseClickListener(val fragment: MemberFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavHelper.navigateFromFragment(fragment, "/course/myCourse")
    }
}

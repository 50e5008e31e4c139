/*
 * Hides the red-point badge, then opens the message list route.
 */
package app.course.fragment.listener

import android.view.View
import android.widget.TextView
import app.common.NavHelper
import com.yzq.course_module.R
import com.yzq.course_module.ui.fragment.CourseFragment

class CourseMessageClickListener(private val fragment: CourseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 清除红点
        fragment.requireView().findViewById<TextView>(R.id.tv_red_point).visibility = View.GONE
        // The badge is hidden before navigation, and CourseRedPointObserver shows it again
        // whenever it gets a count other than 0.
        NavHelper.navigateFromFragment(fragment, "/course/msgList")
    }
}

/*
 * Shows or hides the course fragment's red-point badge for each emitted new-message count, logging
 * the count first.
 */
package app.course.fragment.listener

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.yzq.course_module.R
import com.yzq.course_module.ui.fragment.CourseFragment

class CourseRedPointObserver(private val fragment: CourseFragment) : Observer<Int> {
    override fun onChanged(count: Int?) {
        LogUtils.d("新消息数：$count")
        // Only a count of exactly 0 hides the badge, while null and any other value, such as 3,
        // show it.
        if (count == null || count != 0) {
            fragment.requireView().findViewById<TextView>(R.id.tv_red_point).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<TextView>(R.id.tv_red_point).visibility = View.GONE
        }
    }
}

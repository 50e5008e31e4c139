/*
 * Click handler on the course detail screen that passes the activity's courseMode, read at tap
 * time, to its view model's updateCollect.
 */
package app.course.activity.listener

import android.view.View
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CollectClickListener(
    private val activity: CourseDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Cleared before reloading. CollectStateObserver toasts only while collectToastMuted is
        // false.
        activity.collectToastMuted = false
        activity.viewModel.updateCollect(activity.courseMode)
    }
}

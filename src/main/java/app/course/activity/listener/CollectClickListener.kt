package app.course.activity.listener

import android.view.View
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CollectClickListener(
    private val activity: CourseDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Cleared before reloading. CollectStateObserver calls D.b only while isAllowPlay is
        // false.
        activity.allowPlay = false
        activity.viewModel.updateCollect(activity.courseMode)
    }
}

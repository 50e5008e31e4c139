package app.course.activity.listener

import android.view.View
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CourseDetailFocusListener(
    private val activity: CourseDetailActivity
) : LockClickListener {
    /**
     * Orientation handling is off while focus is held and back on once focus is lost.
     */
    override fun onClick(v: View?, hasFocus: Boolean) {
        activity.orientationUtils.setEnable(!hasFocus)
    }
}

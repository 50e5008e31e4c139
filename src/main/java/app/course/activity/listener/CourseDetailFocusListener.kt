package app.course.activity.listener

import android.view.View
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CourseDetailFocusListener(
    private val activity: CourseDetailActivity
) : LockClickListener {
    /**
     * Orientation handling is off while the player is locked and back on once it is unlocked.
     */
    override fun onClick(v: View?, lock: Boolean) {
        activity.orientationUtils.setEnable(!lock)
    }
}

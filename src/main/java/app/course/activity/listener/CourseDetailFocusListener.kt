package app.course.activity.listener

import android.view.View
import b.m.a.c.g_2
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CourseDetailFocusListener(
    private val activity: CourseDetailActivity
) : g_2 {
    /**
     * Orientation handling is off while focus is held and back on once focus is lost.
     */
    override fun a(v: View?, hasFocus: Boolean) {
        activity.orientationUtils.setEnable(!hasFocus)
    }
}

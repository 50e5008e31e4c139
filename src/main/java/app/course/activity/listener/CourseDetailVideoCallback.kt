package app.course.activity.listener

import b.m.a.c.b_2
import com.yzq.course_module.ui.activity.CourseDetailActivity

/**
 * The l override enables orientation handling and sets videoReady; the i override returns the
 * screen to portrait.
 */
class CourseDetailVideoCallback(
    private val activity: CourseDetailActivity
) : b_2() {

    override fun l(url: String, vararg objects: Any?) {
        super.l(url, *objects)
        activity.orientationUtils.setEnable(true)
        activity.videoReady = true
    }

    override fun i(url: String, vararg objects: Any?) {
        super.i(url, *objects)
        activity.orientationUtils.backToProtVideo()
    }
}

package app.course.activity.listener

import b.m.a.c.b_2
import com.yzq.course_module.ui.activity.CourseDetailActivity

/**
 * Each of the l, r and s overrides runs its base handler first and then invokeRequestCollect.
 */
class AudioCallbackAdapter(
    private val activity: CourseDetailActivity
) : b_2() {
    override fun l(url: String, vararg objects: Any?) {
        super.l(url, *objects)
        activity.invokeRequestCollect()
    }

    override fun r(url: String?, vararg objects: Any?) {
        super.r(url, *objects)
        activity.invokeRequestCollect()
    }

    override fun s(url: String?, vararg objects: Any?) {
        super.s(url, *objects)
        activity.invokeRequestCollect()
    }
}

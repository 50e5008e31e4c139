/*
 * Factory that returns a new CourseFragment on every call; the companion holds one shared
 * instance.
 */
package app.startup.provider

import com.yzq.course_module.ui.fragment.CourseFragment

class CourseFragmentProvider : () -> CourseFragment {

    override fun invoke(): CourseFragment = CourseFragment()

    companion object {
        val instance = CourseFragmentProvider()
    }
}

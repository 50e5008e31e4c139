/*
 * Builds a new CourseWithCategoryAdapter over a fresh empty ArrayList on every invoke.
 */
package app.course.fragment.listener

import com.yzq.course_module.adapter.CourseWithCategoryAdapter
import java.util.ArrayList

object CourseWithCategoryAdapterProvider: () -> CourseWithCategoryAdapter {
    override fun invoke(): CourseWithCategoryAdapter =
        CourseWithCategoryAdapter(ArrayList())
}

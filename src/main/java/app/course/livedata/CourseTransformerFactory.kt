/*
 * Each call to this singleton builds a new CourseTransformer instance.
 */
package app.course.livedata

import app.course.repo.CourseTransformer

object CourseTransformerFactory : () -> CourseTransformer {
    override fun invoke() = CourseTransformer()
}

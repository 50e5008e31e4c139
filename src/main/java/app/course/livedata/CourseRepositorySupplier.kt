/*
 * Each invoke constructs and returns a new CourseTransformer instance.
 */
package app.course.livedata

import app.course.repo.CourseTransformer

object CourseRepositorySupplier : () -> CourseTransformer {
    override fun invoke(): CourseTransformer = CourseTransformer()
}

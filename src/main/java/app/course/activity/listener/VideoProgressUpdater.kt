/*
 * Runs the course detail activity's progress update on the main dispatcher.
 */
package app.course.activity.listener

import com.yzq.course_module.ui.activity.CourseDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// CourseDetailActivity.updateVideoProgress 启动的协程
internal suspend fun CoroutineScope.updateVideoProgress(activity: CourseDetailActivity) {
    // The coroutine suspends here until updateCourseProgress returns, whatever dispatcher it was
    // started on.
    withContext(Dispatchers.Main) {
        activity.updateCourseProgress()
    }
}

/*
 * Sends the activity's videoPosition for its course to addStudy as a study record with status 1.
 * As a suspend extension it must be called from a coroutine. Any exception from building the
 * client or the request is logged rather than rethrown.
 */
package app.course.activity.listener

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import com.blankj.utilcode.util.LogUtils
import com.yzq.common.data.course.request.RequestCourseRecodr
import com.yzq.course_module.ui.activity.CourseDetailActivity

suspend fun CourseDetailActivity.updateCourseProgress() {
    val requestCourseRecodr = RequestCourseRecodr().apply {
        courseId = viewModel.courseId
        timeInfo = videoPosition
        status = 1
    }
    try {
        val client = LoggingApiClient.instance
        client.createApiService().addStudy(requestCourseRecodr.toRequestBody())
    } catch (e: Exception) {
        LogUtils.d("请求失败")
        e.printStackTrace()
    }
}

/*
 * Fetches one page of collected courses: pageNum and pageSize go into a RequestCommonPaging body,
 * which is posted to getCollectedCourses and unwrapped to RespCollectCourse.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.RequestCommonPaging
import com.yzq.common.data.course.response.RespCollectCourse

internal class CommonPagingCall(
private val pageNum: Int,
private val pageSize: Int
) {
    suspend fun invokeSuspend(): RespCollectCourse {
        val svc = LoggingApiClient.getInstanceLazy().createApiService()
        val body = RequestCommonPaging(pageNum, pageSize).toRequestBody()
        return ResponseUnwrapper.unwrap(svc.getCollectedCourses(body))
    }
}

/*
 * Requests one page of courses: pageNum and pageSize are wrapped in a RequestPagingIndex body,
 * sent to getAllCourses, and the reply is unwrapped.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.RequestPagingIndex

/**
 * 获取所有课程列表
 * @param pageNum Int
 * @param pageSize Int
 */
class AllCoursesRequest constructor(
    private val pageNum: Int,
    private val pageSize: Int,
) {

    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService()
            .getAllCourses(RequestPagingIndex(pageNum, pageSize).toRequestBody()).unwrap()

}

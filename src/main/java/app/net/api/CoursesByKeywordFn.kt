/*
 * Packs a keyword and paging values into a JSON request body, posts it through the shared logging
 * client's API service, and returns the unwrapped course list.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrapResponse
import com.yzq.common.data.course.response.RespCourseListByKeyword
import com.yzq.common.data.course.request.RequestSearchCourseByKeyWord

suspend fun coursesByKeywordFn(
    keyword: String,
    pageIndex: Int,
    pageSize: Int
): RespCourseListByKeyword {
    val api = LoggingApiClient.instance.apiService
    return unwrapResponse(api.searchCourses(RequestSearchCourseByKeyWord(keyword, pageIndex, pageSize).toRequestBody()))
}

/*
 * Fetches a page of recommended courses, sending page and size as a RequestCommonPaging body and
 * unwrapping the response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.RequestCommonPaging

suspend fun getRecommentCourses(page: Int, size: Int) = LoggingApiClient.instanceLazy.createApiService()
    .getRecommendCourses(
        RequestCommonPaging(page, size).toRequestBody()
    )
    .unwrap()

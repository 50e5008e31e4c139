/*
 * Fetches hot-search courses, posting a default RequestHotSearchCourses as the body and unwrapping
 * the response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.course.request.RequestHotSearchCourses

suspend fun getHotSearchCourses() = LoggingApiClient.instanceLazy.createApiService()
    .getHotSearchCourses(
        RequestHotSearchCourses().toRequestBody()
    )
    .unwrap()

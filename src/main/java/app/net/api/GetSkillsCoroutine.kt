/*
 * Fetches a page of course skills for a category, sending category, page and size as a
 * RequestCourseSkills body, then unwraps the response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.course.request.RequestCourseSkills

suspend fun getSkills(category: String, page: Int, size: Int) =
    LoggingApiClient.instanceLazy.createApiService()
        .getCourseSkills(
            RequestCourseSkills(category, page, size).toRequestBody()
        )
        .unwrap()

/*
 * Fetches one course's details by wrapping the course id in a request body and unwrapping the
 * getCourseDetail reply.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.course.request.RequestCourseDetail

class CourseDetailRequest constructor(private val courseId: String) {

    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService()
            .getCourseDetail(RequestCourseDetail(courseId).toRequestBody()).unwrap()

}

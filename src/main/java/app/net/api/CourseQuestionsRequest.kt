/*
 * Fetches one page of questions for a course, with the course id and paging values sent in one
 * request body.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.course.request.RequestCourseQuestions

class CourseQuestionsRequest constructor(
    private val courseId: String,
    private val pageNum: Int,
    private val pageSize: Int,
) {

    /**
     * The body is built anew on each invoke, so calling again with the same fields requests the
     * same page.
     */
    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService().getCourseQuestions(
            RequestCourseQuestions(courseId, pageNum, pageSize).toRequestBody()
        ).unwrap()

}

/*
 * Posts a question on a course as a RequestSubmitCourseQuestion of courseId and questionText, and
 * unwraps the reply inside execute.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.course.request.RequestSubmitCourseQuestion

suspend fun submitQuestion(courseId: String, questionText: String) = execute {
    ResponseUnwrapper.unwrap(
        LoggingApiClient.instance().createApiService().addQuestion(
            RequestSubmitCourseQuestion(courseId, questionText).toRequestBody()
        )
    )
}

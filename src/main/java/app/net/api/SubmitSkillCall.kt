/*
 * Posts a skill entry through addSkill and unwraps the reply inside execute. It reuses
 * RequestSubmitCourseQuestion, with skillId as the first argument and skillText as the second.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.course.request.RequestSubmitCourseQuestion

suspend fun submitSkill(skillId: String, skillText: String) = execute {
    ResponseUnwrapper.unwrap(
        LoggingApiClient.instance().createApiService().addSkill(
            RequestSubmitCourseQuestion(skillId, skillText).toRequestBody()
        )
    )
}

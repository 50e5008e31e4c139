package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.course.request.RequestPraise

/**
 * [点赞] 的协程挂起方法（用于接口）
 */
class AddPraiseCoroutine(private val courseId:String, private val praiseCount:Int) {
    suspend fun execute(): Any {
        val apiService = LoggingApiClient.instanceLazy.createApiService()
        // Same body as CancelPraiseCoroutine. Only the endpoint differs: addPraise here,
        // cancelPraise there.
        val requestBody = RequestPraise(courseId,praiseCount).toRequestBody()
        val data = apiService.addPraise(requestBody)
        return ResponseUnwrapper.unwrap(data)
    }
}

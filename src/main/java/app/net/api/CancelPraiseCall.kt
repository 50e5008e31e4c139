/*
 * Withdraws one praise. It creates the API service, turns a RequestPraise of type and targetId
 * into the body, posts it to cancelPraise and returns whatever ResponseUnwrapper takes out of the
 * response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.course.request.RequestPraise

/**
 * 取消点赞 的协程挂起方法（用于接口）
 */
class CancelPraiseCall(private val type:String, private val targetId:Int) {
    suspend fun execute(): Any {
        val apiService = LoggingApiClient.instanceLazy.createApiService()
        // Same RequestPraise body as adding a praise. Only the cancelPraise endpoint differs.
        val requestBody = RequestPraise(type,targetId).toRequestBody()
        val data = apiService.cancelPraise(requestBody)
        return ResponseUnwrapper.unwrap(data)
    }
}

/*
 * Sends one praise. It creates the API service, turns a RequestPraise of type and targetId into
 * the body, posts it to addPraise and returns whatever ResponseUnwrapper takes out of the
 * response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.course.request.RequestPraise

/**
 * [点赞] 的协程挂起方法（用于接口）
 */
class AddPraiseCall(private val type:String, private val targetId:Int) {
    suspend fun execute(): Any {
        val apiService = LoggingApiClient.instanceLazy.createApiService()
        // Same body as CancelPraiseCall. Only the endpoint differs: addPraise here,
        // cancelPraise there.
        val requestBody = RequestPraise(type,targetId).toRequestBody()
        val data = apiService.addPraise(requestBody)
        return ResponseUnwrapper.unwrap(data)
    }
}

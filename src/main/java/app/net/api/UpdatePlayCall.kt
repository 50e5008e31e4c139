/*
 * Reports a play for one id. The id is wrapped in RequestMem as the body, sent to updatePlay, and
 * the unwrapped response is returned as Any.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.memorial_hall.request.RequestMem

/**
 * [更新播放] 的协程挂起方法（用于接口）
 */
class UpdatePlayCall(private val playId:Int) {
    suspend fun execute(): Any {
        val apiService = LoggingApiClient.instanceLazy.createApiService()
        // Only the play id is sent, wrapped in RequestMem. The returned Boolean may be null.
        val body = RequestMem(playId).toRequestBody()
        val data = apiService.updatePlay(body)
        return ResponseUnwrapper.unwrap(data)
    }
}

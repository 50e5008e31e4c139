/*
 * Sends the user's edited profile. A caller-built RequestUpdateUserInfo becomes the body for
 * updateUserInfo, and the unwrapped response comes back as Any.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.member.request.RequestUpdateUserInfo

/**
 * 修改用户信息：用于接口
 */
class UpdateUserInfoCall(private val info:RequestUpdateUserInfo) {
    suspend fun execute(): Any {
        val apiService = LoggingApiClient.instanceLazy.createApiService()
        // The caller-built request is sent as given. No field is checked or filled in here.
        val requestBody = info.toRequestBody()
        val data = apiService.updateUserInfo(requestBody)
        return ResponseUnwrapper.unwrap(data)
    }
}

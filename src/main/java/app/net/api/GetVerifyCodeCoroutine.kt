/*
 * Requests an SMS verification code for phone through sendSmsCode, with a RequestVerifyCode body,
 * then unwraps the response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.member.request.RequestVerifyCode

suspend fun getVerifyCode(phone: String) = LoggingApiClient.instanceLazy.createApiService()
    .sendSmsCode(
        RequestVerifyCode(phone).toRequestBody()
    )
    .unwrap()

/*
 * Logs in by sending the account with a password value that depends on the receiver's token, then
 * unwraps the response into RespLogin.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.member.response.RespLogin
import app.util.json.Encryptor
import com.yzq.common.data.member.request.RequestLogin

suspend fun ApiServiceModel.login(pwd: String, account: String): RespLogin {
    // The password is encrypted alone first, then encrypted again with token prepended, so the
    // value sent changes whenever token changes.
    val encrypt = Encryptor.encrypt(token + Encryptor.encrypt(pwd))
    val response = LoggingApiClient.instance.createApiService().login(
        RequestLogin(account, encrypt).toRequestBody()
    )
    return ResponseUnwrapper.unwrap(response)
}

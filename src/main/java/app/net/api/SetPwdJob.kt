/*
 * Sets a password through getMyPassword, reusing RequestRegister to carry account, code and the
 * encrypted password, and returns the unwrapped result as Any.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import app.util.json.Encryptor
import com.yzq.common.data.member.request.RequestRegister

suspend fun ApiServiceModel.setPwd(pwd: String, account: String, code: String): Any {

    // This uses the same encryption order as login and register, so all three send the password in
    // one shape.
    val encrypt = Encryptor.encrypt(token + Encryptor.encrypt(pwd))
    val response = LoggingApiClient.instance.createApiService().getMyPassword(
        RequestRegister(account, code, encrypt).toRequestBody()
    )
    return ResponseUnwrapper.unwrap(response)
}

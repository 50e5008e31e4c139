/*
 * Registers an account with a code, sending the password in the same token-bound double encryption
 * that login uses, and unwraps the response into RespRegister.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.member.response.RespRegister
import app.util.json.Encryptor
import com.yzq.common.data.member.request.RequestRegister

suspend fun ApiServiceModel.register(pwd: String, account: String, code: String): RespRegister {

    // Token is read at call time, so the same password produces a different value if token has
    // changed.
    val encrypt = Encryptor.encrypt(token + Encryptor.encrypt(pwd))
    val response = LoggingApiClient.instance.createApiService().register(
        RequestRegister(account, code, encrypt).toRequestBody()
    )
    return ResponseUnwrapper.unwrap(response)
}

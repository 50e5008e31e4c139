/*
 * Fetches the new message count by posting an emptyBody() request and unwrapping the response into
 * NewMsgCount.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.member.response.NewMsgCount

suspend fun ApiServiceModel.newMsgCount(): NewMsgCount {
    val response = LoggingApiClient.instance.createApiService().getNewMsgCount(emptyBody())
    return ResponseUnwrapper.unwrap(response)
}

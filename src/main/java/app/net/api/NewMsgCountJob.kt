package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper

suspend fun ApiServiceModel.newMsgCount(): Resource<Int> {
    // An empty body is sent, and the unwrapped payload is a single count.
    val response = LoggingApiClient.instance.createApiService().getNewMsgCount(emptyBody())
    return ResponseUnwrapper.unwrap(response)
}

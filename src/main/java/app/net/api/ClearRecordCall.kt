package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper

internal class ClearRecordCall(
private val owner: ApiServiceModel
) {
    suspend fun invokeSuspend(): Any {
        val client = LoggingApiClient.getInstanceLazy().createApiService()
        return ResponseUnwrapper.unwrap(client.clearRecord(owner.emptyBody))
    }
}

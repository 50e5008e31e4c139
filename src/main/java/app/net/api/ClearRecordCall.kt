/*
 * Clears the study record by posting the owning model's emptyBody, a fresh zero-length body on
 * each read, to clearStudy and unwrapping the reply.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import app.net.convert.unwrap

internal class ClearRecordCall(
private val owner: ApiServiceModel
) {
    suspend fun invokeSuspend(): Any {
        val client = LoggingApiClient.getInstanceLazy().createApiService()
        return client.clearStudy(owner.emptyBody).unwrap()
    }
}

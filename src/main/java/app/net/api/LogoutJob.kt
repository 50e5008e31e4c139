/*
 * Logs out by posting emptyBody() and returns whatever ResponseUnwrapper yields, typed only as
 * Any.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper

suspend fun ApiServiceModel.logout(): Any {
    val response = LoggingApiClient.instance.createApiService().logout(emptyBody())
    return ResponseUnwrapper.unwrap(response)
}

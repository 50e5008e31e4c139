package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Signs in with an empty request body, so no fields are sent.
 */
suspend fun sign() =
    execute { LoggingApiClient.instance.createApiService().signIn("".toRequestBody()).unwrap() }

/*
 * Posts a sign-in request with an empty body and unwraps the reply inside execute.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper

suspend fun sign() =
    execute { ResponseUnwrapper.unwrap(LoggingApiClient.instance().createApiService().signIn(emptyRequestBody())) }

/*
 * Fetches user info with the empty body built from userProvider and returns the unwrapped
 * response.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.unwrap

suspend fun getUserInfo(userProvider: ApiServiceModel) = LoggingApiClient.instanceLazy.createApiService()
    .getUserInfo(
        ApiServiceModel.emptyBodyOf(userProvider)
    )
    .unwrap()

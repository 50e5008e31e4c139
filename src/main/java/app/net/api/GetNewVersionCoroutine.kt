/*
 * Requests new-version data with the empty body built from userProvider, returning the unwrapped
 * response.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.unwrap

suspend fun getNewVersion(userProvider: ApiServiceModel) = LoggingApiClient.instanceLazy.createApiService()
    .getNewVersion(
        ApiServiceModel.emptyBodyOf(userProvider)
    )
    .unwrap()

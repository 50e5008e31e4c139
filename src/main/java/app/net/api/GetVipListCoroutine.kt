/*
 * Fetches the VIP list with the empty body built from userProvider and returns the unwrapped
 * response.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.unwrap

suspend fun getVipList(userProvider: ApiServiceModel) = LoggingApiClient.instanceLazy.createApiService()
    .getVipList(
        ApiServiceModel.emptyBodyOf(userProvider)
    )
    .unwrap()

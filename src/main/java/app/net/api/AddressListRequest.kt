/*
 * Fetches the address list by sending the body from repository.emptyBody() to getAddressList and
 * unwrapping the reply.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.unwrap

class AddressListRequest constructor(private val repository: ApiServiceModel) {

    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService()
            .getAddressList(repository.emptyBody()).unwrap()

}

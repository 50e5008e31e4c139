/*
 * Deletes one address: the id is wrapped in a request body, sent to deleteAddress, and the reply
 * is unwrapped.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.shop.request.RequestDeleteAddress

class DeleteAddressRequest constructor(private val addressId: Int) {

    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService()
            .deleteAddress(RequestDeleteAddress(addressId).toRequestBody()).unwrap()

}

/*
 * Removes several cart entries in one call by putting the whole list of cart ids into a single
 * body.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.shop.request.RequestDeleteCarts

/**
 * The list is held by reference, so its contents at invoke time are the ones sent.
 */
class DeleteCartsRequest constructor(private val cartIds: ArrayList<Int>) {

    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService()
            .deleteCar(RequestDeleteCarts(cartIds).toRequestBody()).unwrap()

}

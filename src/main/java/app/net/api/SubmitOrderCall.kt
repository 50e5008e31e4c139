/*
 * Submits an order to the confirmOrder endpoint and unwraps the reply inside execute.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.common.data.shop.request.RequestSubmitOrder

/**
 * The arguments go to RequestSubmitOrder by position. If its constructor order changed, same-typed
 * values such as addressId and couponId could be swapped without a compile error.
 */
suspend fun submitOrder(addressId: Int, goodsList: List<RequestCart>, payType: Int, totalPrice: Double, couponId: Int) =
    execute {
        ResponseUnwrapper.unwrap(
            LoggingApiClient.instance().createApiService().confirmOrder(
                RequestSubmitOrder(
                    addressId,
                    goodsList,
                    payType,
                    totalPrice,
                    couponId
                ).toRequestBody()
            )
        )
    }

/*
 * Requests pay info for an order by packing the order number, subject and pay type into one
 * request body.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.pay.request.RequestPayInfo

class AliPayInfoRequest constructor(
    private val orderNo: String,
    private val subject: String,
    private val payType: Int,
) {

    /**
     * The API service is obtained from LoggingApiClient on each invoke, and the reply is passed
     * through unwrap.
     */
    suspend operator fun invoke() =
        LoggingApiClient.instanceLazy.createApiService()
            .getAliPayInfo(RequestPayInfo(orderNo, subject, payType).toRequestBody()).unwrap()

}

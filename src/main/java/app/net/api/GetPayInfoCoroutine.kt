/*
 * Fetches payment info through getWeChatPayInfo, sending orderId, payType and referTo as a
 * RequestPayInfo body, then unwraps the response.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrap
import com.yzq.common.data.pay.request.RequestPayInfo

suspend fun getPayInfo(orderId: String, payType: String, referTo: Int) =
    LoggingApiClient.instanceLazy.createApiService()
        .getWeChatPayInfo(
            RequestPayInfo(orderId, payType, referTo).toRequestBody()
        )
        .unwrap()

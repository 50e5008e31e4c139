/*
 * Fetches the goods index by passing ApiServiceModel.emptyBodyOf applied to the given argument to
 * the API service, then unwrapping the reply.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.unwrapResponse
import com.yzq.common.data.shop.response.RespGoodsIndex

suspend fun goodsIndexFn(emptyBody: ApiServiceModel): RespGoodsIndex {
    val api = LoggingApiClient.instance.apiService
    return unwrapResponse(api.getGoodsIndex(ApiServiceModel.emptyBodyOf(emptyBody)))
}

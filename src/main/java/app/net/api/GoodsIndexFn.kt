package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.unwrapResponse

/**
 * The body comes from emptyBody rather than from a query object.
 */
private suspend fun goodsIndexFn(emptyBody: ApiServiceModel): ApiResponse<Goods> {
    val api = LoggingApiClient.instance.apiService
    return unwrapResponse(api.getGoodsIndex(ApiServiceModel.emptyBodyOf(emptyBody)))
}

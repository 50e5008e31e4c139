/*
 * Loads the detail for one goods id: the id is wrapped in RequestGoodsDetail and sent as the
 * request body, and the response is unwrapped into RespGoodsDetail.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.shop.response.RespGoodsDetail
import com.yzq.common.data.shop.request.RequestGoodsDetail

suspend fun ApiServiceModel.goodsDetail(goodsId: Int): RespGoodsDetail {
    val response = LoggingApiClient.instance.createApiService().getGoodsDetail(
        RequestGoodsDetail(goodsId).toRequestBody()
    )
    return ResponseUnwrapper.unwrap(response)
}

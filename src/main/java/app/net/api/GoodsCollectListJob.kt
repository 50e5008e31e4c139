package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.RequestCommonPaging

/**
 * Pages are requested by number and size, and each result holds one page of collected goods.
 */
suspend fun ApiServiceModel.goodsCollectList(pageNo: Int, pageSize: Int): Resource<BasePageResp<GoodsCollectResp>> {
    val response = LoggingApiClient.instance.createApiService().getGoodsCollects(
        RequestCommonPaging(pageNo, pageSize).toRequestBody()
    )
    return ResponseUnwrapper.unwrap(response)
}

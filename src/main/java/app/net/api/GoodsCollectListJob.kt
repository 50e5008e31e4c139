/*
 * Requests one page of goods collects by sending pageNo and pageSize in a RequestCommonPaging
 * body, then passes the raw response to ResponseUnwrapper to get RespGoodsCollectList.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.shop.response.RespGoodsCollectList
import com.yzq.common.data.RequestCommonPaging

suspend fun ApiServiceModel.goodsCollectList(pageNo: Int, pageSize: Int): RespGoodsCollectList {
    val response = LoggingApiClient.instance.createApiService().getGoodsCollects(
        RequestCommonPaging(pageNo, pageSize).toRequestBody()
    )
    return ResponseUnwrapper.unwrap(response)
}

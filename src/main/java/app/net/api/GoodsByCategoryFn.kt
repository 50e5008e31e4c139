/*
 * Builds a category query with paging, sends it as a JSON body through the shared logging client's
 * API service, and returns the unwrapped goods list.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.unwrapResponse
import com.yzq.common.data.shop.response.RespGoodsByCategory
import com.yzq.common.data.shop.request.RequestGoodsByCategory

suspend fun goodsByCategoryFn(
    categoryId: Int,
    page: Int,
    pageSize: Int,
): RespGoodsByCategory {
    // Arguments go in as categoryId, pageSize, page, which differs from this function's own
    // parameter order.
    val goodCategoryQuery = RequestGoodsByCategory(categoryId, pageSize, page)
    val api = LoggingApiClient.instance.apiService
    return unwrapResponse(api.getGoodsByCategory(goodCategoryQuery.toRequestBody()))
}

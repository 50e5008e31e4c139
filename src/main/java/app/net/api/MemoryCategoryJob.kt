/*
 * Fetches memorials for one category: the category string is wrapped in RequestCategory and sent
 * as the request body, and the response is unwrapped into MemoryCategory.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.memorial_hall.response.MemoryCategory
import com.yzq.common.data.memorial_hall.request.RequestCategory

suspend fun ApiServiceModel.memoryCategory(category: String): MemoryCategory {
    val response = LoggingApiClient.instance.createApiService().getMemorialsByCategory(
        RequestCategory(category).toRequestBody()
    )
    return ResponseUnwrapper.unwrap(response)
}

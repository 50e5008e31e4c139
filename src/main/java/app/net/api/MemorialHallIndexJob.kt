/*
 * Fetches memorial hall data with no parameters by posting emptyBody() and unwrapping the response
 * into MemorialHall.
 */
package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.memorial_hall.response.MemorialHall

suspend fun ApiServiceModel.memorialhallIndex(): MemorialHall {
    val response = LoggingApiClient.instance.createApiService().getMemorialHall(emptyBody())
    return ResponseUnwrapper.unwrap(response)
}

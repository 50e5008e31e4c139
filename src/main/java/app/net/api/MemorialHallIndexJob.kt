package app.net.api

import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper

suspend fun ApiServiceModel.memorialhallIndex(): Resource<List<MemorialHallResp>> {
    // This call takes no parameters, and the whole list comes back at once.
    val response = LoggingApiClient.instance.createApiService().getMemorialHall(emptyBody())
    return ResponseUnwrapper.unwrap(response)
}

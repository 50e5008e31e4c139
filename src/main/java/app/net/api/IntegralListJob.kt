/*
 * Fetches one page of point logs filtered by type; pageNo, pageSize and type travel together in a
 * RequestInteral body, and the response is unwrapped into RespIntegral.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.member.response.RespIntegral
import com.yzq.common.data.member.request.RequestInteral

suspend fun ApiServiceModel.integralList(pageNo: Int, pageSize: Int, type: Int): RespIntegral {
    val response = LoggingApiClient.instance.createApiService().getPointLogs(
        RequestInteral(pageNo, pageSize, type).toRequestBody()
    )
    return ResponseUnwrapper.unwrap(response)
}

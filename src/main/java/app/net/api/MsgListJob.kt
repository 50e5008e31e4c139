/*
 * Fetches one page of system messages by sending pageNo and pageSize in a RequestSysMsg body, then
 * unwrapping the response into RespMsgList.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.course.response.RespMsgList
import com.yzq.common.data.member.request.RequestSysMsg

suspend fun ApiServiceModel.msgList(pageNo: Int, pageSize: Int): RespMsgList {
    val response =
        LoggingApiClient.instance.createApiService()
            .getSystemMessages(RequestSysMsg(pageNo, pageSize).toRequestBody())
    return ResponseUnwrapper.unwrap(response)
}

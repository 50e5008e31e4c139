/*
 * Requests one page of study records by sending page and pageSize as a RequestCommonPaging body,
 * and unwraps the reply inside execute.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import com.yzq.common.data.RequestCommonPaging

suspend fun studyRecord(page: Int, pageSize: Int) = execute {
    ResponseUnwrapper.unwrap(
        LoggingApiClient.instance().createApiService().getStudyRecord(RequestCommonPaging(page, pageSize).toRequestBody())
    )
}

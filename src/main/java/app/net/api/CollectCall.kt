/*
 * Packs skillId, the productId list, type and status into a RequestCollect body, posts it to
 * collectCourse on a freshly created service and returns the unwrapped reply.
 */
package app.net.api

import app.api.util.toRequestBody
import app.net.client.LoggingApiClient
import app.net.convert.ResponseUnwrapper
import app.net.convert.unwrap
import com.yzq.common.data.course.request.RequestCollect
import java.util.ArrayList

internal class CollectCall(
private val skillId: String,
private val productId: ArrayList<Int>,
private val type: Int,
private val status: Int
) {
    suspend fun invokeSuspend(): Any {
        val client = LoggingApiClient.getInstanceLazy().createApiService()
        val body = RequestCollect(skillId, productId, type, status).toRequestBody()
        return client.collectCourse(body).unwrap()
    }
}

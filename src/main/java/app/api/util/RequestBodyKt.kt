/*
 * Serializes any object to JSON through GsonSerializer and wraps that text as an OkHttp request
 * body.
 */
package app.api.util

import app.net.client.GsonSerializer
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun Any.toRequestBody(): RequestBody {
    val json = GsonSerializer.toJson(this)
    return json.toRequestBody()
}

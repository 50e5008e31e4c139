/*
 * Gson helpers that create a new Gson per call; fromJson returns null for null input, for text
 * without a brace such as "[]", or on any parse error.
 */
package app.util.json

import com.google.gson.Gson

object JsonUtils {
    fun <T> toJson(`object`: T): String {
        return Gson().toJson(`object`)
    }

    fun <T> fromJson(
        json: String?,
        classOfT: Class<T>?
    ): T? {
        try {
            if (json != null && json.contains("{")) {
                return Gson().fromJson(json, classOfT)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }
}

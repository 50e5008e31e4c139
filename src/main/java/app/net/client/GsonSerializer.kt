/*
 * One shared Gson that writes null fields as JSON nulls instead of dropping them.
 */
package app.net.client

import com.google.gson.GsonBuilder

object GsonSerializer {

    private val gson = GsonBuilder().serializeNulls().create()

    /**
     * 序列化null常量
     */
    fun toJson(src: Any): String {
        return gson.toJson(src)
    }
}

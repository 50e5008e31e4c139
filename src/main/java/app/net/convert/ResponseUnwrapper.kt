package app.net.convert

import com.yzq.common.data.BaseResp

/**
 * 接口返回成功时取出数据，否则抛出异常
 */
fun <T> BaseResp<T>.unwrap(): T {
    // Any code other than 1 throws with the server message; null data is returned as is.
    if (hc.code != 1) {
        // 若接口返回的状态是错误，业务异常
        throw Exception(hc.msg)
    }
    return data
}

/** [unwrap] in the call forms the request helpers use. */
object ResponseUnwrapper {
    fun <T> unwrap(resp: BaseResp<T>) = resp.unwrap()
}

fun <T> unwrapResponse(resp: BaseResp<T>) = resp.unwrap()

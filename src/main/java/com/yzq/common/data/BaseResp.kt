/*
 * Generic response envelope: status code and message in hc, payload in data.
 */
package com.yzq.common.data

data class BaseResp<T>(
    var hc: Hc = Hc(),
    var data: T//接口传过来的data数据
) {
    data class Hc(
        var code: Int = 0,
        var msg: String = ""
    )
}

/*
 * Holds a payment request's goods type, pay type and gid, defaulting to empty or zero.
 */
package com.yzq.common.data.pay.request

data class RequestPayInfo(
    var goodsType: String = "",
    var payType: String = "",
    var gid: Int = 0
)

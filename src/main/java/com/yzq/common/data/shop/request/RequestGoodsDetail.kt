/*
 * Carries one goods id, gid, which defaults to 0 when omitted.
 */
package com.yzq.common.data.shop.request

data class RequestGoodsDetail(
    val gid: Int = 0,
)

/*
 * Wraps Address values in uas, which defaults to an empty list.
 */
package com.yzq.common.data.shop.response

data class RespAddressList(
    val uas: List<Address> = ArrayList()
)

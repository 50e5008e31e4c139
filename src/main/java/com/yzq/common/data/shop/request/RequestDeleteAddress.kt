/*
 * Wraps a single address id, which defaults to 0 when omitted.
 */
package com.yzq.common.data.shop.request

data class RequestDeleteAddress(
    val addressId: Int = 0
)

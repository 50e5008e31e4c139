/*
 * Carries a single orderId, which defaults to 0 when not supplied.
 */
package com.yzq.common.data.shop.request

data class RequestOrderDetails(
    val orderId: Int = 0,
)

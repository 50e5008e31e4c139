/*
 * Pairs an order id with a status value; both default to 0.
 */
package com.yzq.common.data.shop.request

data class RequestChangeOrderStatus(
    //订单id
    val orderId: Int = 0,

    //订单状态
    val status: Int = 0,
)

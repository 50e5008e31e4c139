/*
 * Holds one order's recipient, address parts, goods, amounts and status; every property has a
 * default, so OrderDetail() builds an empty order.
 */
package com.yzq.common.data.shop.response

data class OrderDetail(
    val address: String = "",
    val city: String = "",
    val country: String = "",
    val district: String = "",
    val goods: List<Goods> = emptyList(),
    val mobile: String = "",
    val name: String = "",
    val orderId: Int = 0,
    val orderNo: String = "",
    val payAmount: Double = 0.0,
    val province: String = "",
    val scoreAmount: Double = 0.0,
    val status: Int = 0
)

/*
 * Groups addresses, goods, score and amounts, each defaulting to empty or zero.
 */
package com.yzq.common.data.shop.response

data class RespConfirmOrders(
    val addresses: List<Address> = emptyList(),
    val goods: List<Goods> = emptyList(),
    val payAmount: Double = 0.0,
    val score: Int = 0,
    val scoreAmount: Double = 0.0
)

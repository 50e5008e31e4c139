/*
 * useScore has no default, so every caller must pass it explicitly.
 */
package com.yzq.common.data.shop.request

data class RequestConfirmOrders(
    val cars: List<RequestCart> = listOf(),
    val useScore: Int,
)

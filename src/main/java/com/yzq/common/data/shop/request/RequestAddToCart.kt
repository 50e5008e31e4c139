/*
 * Carries carId as a String, unlike the Int carId in RequestCart.
 */
package com.yzq.common.data.shop.request

data class RequestAddToCart(
    val carId: String = "",
    val carNum: Int = 0,
    val gid: Int = 0,
)

/*
 * Bundles an address id, RequestCart lines and score fields; only useScore is mutable.
 */
package com.yzq.common.data.shop.request

data class RequestSubmitOrder(
    //收货的地址id
    val addressId: Int = 0,

    //购物车的商品
    val cars: List<RequestCart> = listOf(),

    //获得的积分
    val score: Int = 0,

    //积分抵的金额
    val scoreAmount: Double = 0.0,

    //使用的积分
    var useScore: Int = 0,
)

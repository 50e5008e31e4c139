package com.yzq.common.data.shop.response

/**
 * @describe 订单列表的返回类
 */
data class RespOrderList(
    val lastId: Int = 0,
    val orders: List<OrderDetail> = listOf()
)

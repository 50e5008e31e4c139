package com.yzq.common.data.shop.response

/**
 * @describe 订单详情实体类
 */
data class RespOrderDetails(
    val order: OrderDetail = OrderDetail()
)

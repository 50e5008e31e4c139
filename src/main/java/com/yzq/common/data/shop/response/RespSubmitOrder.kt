package com.yzq.common.data.shop.response

/**
 * @describe 提交订单信息存储实体类
 */
data class RespSubmitOrder(
    val orderNo: String = "",
    val payAmount: Double = 0.0,
    val score: Int = 0,
    val orderId: Int
)

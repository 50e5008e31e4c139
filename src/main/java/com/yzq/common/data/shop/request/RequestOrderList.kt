package com.yzq.common.data.shop.request

/**
 * For the next page, pass the last orderId already received as lastId.
 */
data class RequestOrderList(
    //最后一个商品的orderId, 默认为0, 即一开始
    val lastId: Int = 0,

    //一页的数量, 默认为20条
    val size: Int = 20,

    //订单状态, 默认为-1
    val type: Int = -1,
)

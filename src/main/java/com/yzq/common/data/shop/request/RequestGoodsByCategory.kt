package com.yzq.common.data.shop.request

/**
 * For the next page, pass the previous page's last index as lastId.
 */
data class RequestGoodsByCategory(
    //商品分类id, 默认为0
    val gcid: Int = 0,

    //最后一个商品的index, 默认为0, 即一开始,
    val lastId: Int = 0,

    //一页的数量, 默认为20条
    val size: Int = 20,
)

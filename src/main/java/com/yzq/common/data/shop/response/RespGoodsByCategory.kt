/*
 * Holds goods in gs and lastId, defaulting to empty and 0.
 */
package com.yzq.common.data.shop.response

data class RespGoodsByCategory(
    val gs: List<Goods> = ArrayList(),
    val lastId: Int = 0
)

/*
 * Carries goods in gs with lastId; defaults are empty and 0.
 */
package com.yzq.common.data.shop.response

data class RespGoodsCollectList(
    val gs: List<Goods> = ArrayList(),
    val lastId: Int = 0
)

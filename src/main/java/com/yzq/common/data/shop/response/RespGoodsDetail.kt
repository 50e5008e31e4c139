/*
 * Wraps a single Goods as detail, defaulting to a no-argument Goods().
 */
package com.yzq.common.data.shop.response

data class RespGoodsDetail(
    val detail: Goods = Goods()
)

/*
 * Pairs a Banner list with a GoodsCategory list, both empty by default.
 */
package com.yzq.common.data.shop.response

import com.yzq.common.data.Banner

/**
 * @describe 商品首页信息存储实体类
 */
data class RespGoodsIndex(
    val bs: List<Banner> = listOf(),
    val gs: List<GoodsCategory> = listOf()
) {
    /**
     * Nests a Goods list under each category; every field defaults to zero or empty.
     */
    data class GoodsCategory(
        val gcid: Int = 0,
        val goods: List<Goods> = listOf(),
        val pic: String = "",
        val title: String = ""
    )
}

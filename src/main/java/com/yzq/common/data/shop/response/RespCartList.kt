package com.yzq.common.data.shop.response

/**
 * 购物车列表
 */
data class RespCartList(
    val gs: ArrayList<Goods> = ArrayList()
)

package com.yzq.common.data.shop.response

/**
 * One goods item as the server sends it in lists, carts, orders and the detail page.
 * checked and canCheck are client-only selection flags.
 */
data class Goods(
    var gid: Int = 0,
    var gname: String = "",
    var pic: String = "",
    var currentPrice: Double = 0.0,
    var carId: Int = 0,
    var carNum: Int = 0,
    var gnum: Int = 0,
    var sellnum: Int = 0,
    var info: String = "",
    var picList: MutableList<String> = mutableListOf(),
    var collect: Boolean = false,
    var collectCount: Int = 0,
    var checked: Boolean = false,
    var canCheck: Boolean = false
)

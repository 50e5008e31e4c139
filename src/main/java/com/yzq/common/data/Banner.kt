package com.yzq.common.data

/**
 * 轮播图
 */
data class Banner(
    var title: String = "",
    var path: String = "",
    var type: Int = 0,
    var pic: String = ""
)

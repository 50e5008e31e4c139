package com.yzq.common.data

/**
 * 添加数据一定要给默认值
 */
data class AppInfoBean(
    var osType: Int = 2,
    var osVersion: String = "",
    var appVersion: String = "",
    var appVersionCode: Int = 0,
    var deviceNo: String = "",
)

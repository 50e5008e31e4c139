package com.yzq.common.data.pay.response

/**
 * @描述 支付宝支付信息响应类
 */
data class RespAliPayInfo(
    val aliPayInfo: AliPayInfo
)

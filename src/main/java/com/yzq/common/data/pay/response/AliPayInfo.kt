/*
 * Carries Alipay order info, its order number and an integer success value.
 */
package com.yzq.common.data.pay.response

data class AliPayInfo(
    val orderInfo: String,
    val orderNo: String,
    val success: Int
)

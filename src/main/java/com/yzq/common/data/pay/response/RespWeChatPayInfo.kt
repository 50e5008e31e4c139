/*
 * Holds the WeChat payment parameters, defaulting to an empty WxPayInfo.
 */
package com.yzq.common.data.pay.response

import com.google.gson.annotations.SerializedName

/**
 * @描述 微信支付信息响应类
 */
data class RespWeChatPayInfo(
    var wxPayInfo: WxPayInfo = WxPayInfo()
) {
    /**
     * All fields default to empty strings; Gson maps the JSON key "package", a Kotlin keyword,
     * onto packageX.
     */
    data class WxPayInfo(
        var timestamp: String = "",
        @SerializedName("package")
        var packageX: String = "",
        var paySign: String = "",
        var appid: String = "",
        var outTradeNo: String = "",
        var signType: String = "",
        var prepayid: String = "",
        var noncestr: String = "",
        var partnerid: String = ""
    )
}

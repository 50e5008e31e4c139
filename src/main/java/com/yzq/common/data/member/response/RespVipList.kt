/*
 * Holds a list of VIP entries, each with time, price, status and payment fields; every property
 * has a default, so an empty list means no entries.
 */
package com.yzq.common.data.member.response

data class RespVipList(
    var vipinfos: List<Vipinfo> = listOf()
) {
    /**
     * currentPrice is an Int while originPrice and siglePrice are Doubles, so comparing them needs
     * a conversion.
     */
    data class Vipinfo(
        var vipId: Int = 0,
        var title: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var timeType: Int = 0,
        var times: Int = 0,
        var currentPrice: Int = 0,
        var originPrice: Double = 0.0,
        var siglePrice: Double = 0.0,
        var status: Int = 0,
        var statusEndTime: String = "",
        var payType: Int = 0,
        var pic: String = ""
    )
}

/*
 * Carries the total score as text plus a list of score records; every field has a default, so a
 * missing value becomes an empty string, zero or an empty list.
 */
package com.yzq.common.data.member.response

/**
 * 积分列表
 */
data class RespIntegral(
    val allScore: String = "",
    val lastId: Int = 0,
    val pls: List<Pl> = emptyList()
) {
    /**
     * One record, with its score as an integer and its times as strings.
     */
    data class Pl(
        val createTime: String = "",
        val ctime: String = "",
        val id: Int = 0,
        val info: String = "",
        val mark: String = "",
        val orderId: Int = 0,
        val orderNo: String = "",
        val score: Int = 0,
        val status: Int = 0,
        val type: Int = 0,
        val uid: Int = 0,
        val updateTime: String = ""
    )
}

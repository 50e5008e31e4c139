/*
 * Models a three-level region tree: provinces hold cities, and each city holds its area names as
 * plain strings.
 */
package com.yzq.common.data.member.response

/**
 * 获取地区列表
 */
data class RespCitys(
    val provinces: List<Province>
) {
    data class Province(
        val city: List<City>,
        val name: String
    ) {
        data class City(
            val area: List<String>,
            val name: String
        )
    }
}

/*
 * Holds the hot search keywords, each paired with an integer sort value.
 */
package com.yzq.common.data.course.response

/**
 * 热搜关键词接口响应数据
 */
data class RespCourseHotKeyword(
    val keywords: List<Keyword> = emptyList()
) {

    data class Keyword(
        val keyword: String = "",
        val sort: Int = 0
    )
}

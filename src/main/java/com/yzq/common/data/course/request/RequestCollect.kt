/*
 * Immutable request holding a course id, an id list and two integer codes; every field has a
 * default.
 */
package com.yzq.common.data.course.request

data class RequestCollect(
    val cid: String = "",
    val cids: List<Int> = listOf(),
    val ctype: Int = 0,
    val type: Int = 0
)

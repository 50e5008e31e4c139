/*
 * Describes a category node that nests child nodes of its own type and can carry a single detail,
 * a detail list, or both.
 */
package com.yzq.common.data.memorial_hall.response

data class MemorialHallChild(
    val childs: List<MemorialHallChild>? = emptyList(),
    var details: List<MemoryCategoryDetail>? = null,
    var detail: MemoryCategoryDetail? = null,
    val id: Int = 0,
    var pic: String = "",
    var title: String = "",
    var type: Int = 0
)

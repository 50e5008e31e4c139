/*
 * Extends MemorialHall by passing banner and cs up as bs and categorys, so the inherited isVip
 * always stays 0.
 */
package com.yzq.common.data.memorial_hall.response

import com.yzq.common.data.Banner

data class MemoryCategory(
    val type: Int,
    val banner: List<Banner> = emptyList(),
    val cs: List<MemorialHallChild>?,
    val detail: MemoryCategoryDetail?,
    val details: List<MemoryCategoryDetail>?
) : MemorialHall(banner, cs)

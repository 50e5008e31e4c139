/*
 * Holds banners, a nullable category list and a VIP flag, defaulting to empty lists and 0.
 */
package com.yzq.common.data.memorial_hall.response

import com.yzq.common.data.Banner

open class MemorialHall(
    val bs: List<Banner> = emptyList(),
    val categorys: List<MemorialHallChild>? = emptyList(),
    val isVip: Int = 0
)

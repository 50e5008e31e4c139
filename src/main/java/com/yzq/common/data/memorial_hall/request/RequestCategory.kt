package com.yzq.common.data.memorial_hall.request

/**
 * @param categoryId   分类 Id
 */
data class RequestCategory(var categoryId: String = "")

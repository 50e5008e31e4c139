/*
 * Immutable keyword search request; paging starts at index 0 and takes 20 items per page by
 * default.
 */
package com.yzq.common.data.course.request

data class RequestSearchCourseByKeyWord(
    //关键词
    val keywords: String = "",
    //页码索引从0开始
    val index: Int = 0,
    //每页大小
    val size: Int = 20
)

/*
 * Immutable request with a single page size, which is 100 when no value is given.
 */
package com.yzq.common.data.course.request

data class RequestHotSearchCourses(
    //每页大小
    val size: Int = 100
)

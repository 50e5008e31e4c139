/*
 * Read-only properties: a Course list and an integer lastId, defaulting to an empty list and zero.
 */
package com.yzq.common.data.course.response

data class RespHotSearchCourse(
    val courses: List<Course> = listOf(),
    val lastId: Int = 0,
)

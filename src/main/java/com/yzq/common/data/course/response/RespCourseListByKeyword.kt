/*
 * Holds a keyword search result: a lastId and a course list.
 */
package com.yzq.common.data.course.response

data class RespCourseListByKeyword(
    val lastId: Int = 0,
    val list: List<Course> = emptyList(),
)

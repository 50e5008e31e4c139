/*
 * Wraps a mutable Course list with a required Int lastId.
 */
package com.yzq.common.data.course.response

data class RespAllCourse(
    val list: MutableList<Course>,
    val lastId: Int,
)

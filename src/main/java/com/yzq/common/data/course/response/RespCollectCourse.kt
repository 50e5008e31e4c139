/*
 * Same shape as RespAllCourse, but the Course list is named cs.
 */
package com.yzq.common.data.course.response

data class RespCollectCourse(
    val cs: MutableList<Course>,
    val lastId: Int,
)

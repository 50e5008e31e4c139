/*
 * Immutable request carrying only a course id, which has no default and must always be passed in.
 */
package com.yzq.common.data.course.request

data class RequestCourseDetail(
    val cid: String
)

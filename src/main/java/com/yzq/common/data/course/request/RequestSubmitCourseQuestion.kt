/*
 * Mutable request pairing a course id with question content; both fields can be set after
 * construction.
 */
package com.yzq.common.data.course.request

data class RequestSubmitCourseQuestion(
    var cid: String = "",
    var content: String = ""
)

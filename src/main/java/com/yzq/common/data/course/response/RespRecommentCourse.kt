/*
 * Pairs a list of Course items with a lastId; no defaults.
 */
package com.yzq.common.data.course.response

data class RespRecommentCourse(val list: List<Course>, val lastId: Int)

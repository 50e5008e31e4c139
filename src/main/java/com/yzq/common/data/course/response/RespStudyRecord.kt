/*
 * Pairs a cs list of Course items with a lastId; no defaults.
 */
package com.yzq.common.data.course.response

data class RespStudyRecord(val cs: List<Course>, val lastId: Int)

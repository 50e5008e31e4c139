package com.yzq.common.data.course.response

/**
 * 课程详情接口响应数据
 */
data class RespCourseDetail(
    val detail: Course
)

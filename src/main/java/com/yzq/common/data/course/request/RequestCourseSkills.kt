package com.yzq.common.data.course.request

/**
 * 课程讲座
 */
data class RequestCourseSkills(
    //课程id
    var cid: String = "",
    //分页id，从0开始
    var lastId: Int = 0,
    //每页大小
    var size: Int = 0
)

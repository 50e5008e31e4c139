package com.yzq.common.data.course.request

/**
 * Defaults ask for the first page of ten. typeId is a String but subTypeId is an Int.
 */
data class RequestCourseCategory(
    //课程id
    var cid: String = "",
    //父分类id
    var typeId: String = "0",
    //每页大小
    var size: Int = 10,
    //分页索引从0开始
    var index: Int = 0,
    //子分类的id
    var subTypeId: Int = 0
)

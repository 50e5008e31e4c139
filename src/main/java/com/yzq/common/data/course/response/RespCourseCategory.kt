/*
 * Holds the course category response, with every field defaulting to false, zero or empty.
 */
package com.yzq.common.data.course.response

/**
 * 课程分类接口响应数据
 */
data class RespCourseCategory(
    var only: Boolean = false,
    var lastId: Int = 0,
    var list: List<CourseCategory> = emptyList(),
) {
    /**
     * Each category nests its own subtypes and courses.
     */
    data class CourseCategory(
        var typeName: String = "",
        var typeId: Int = 0,
        var subTypeStatus: Int = 0,
        var subTypes: List<SubType> = emptyList(),
        var cs: List<Course> = emptyList(),
    )
}

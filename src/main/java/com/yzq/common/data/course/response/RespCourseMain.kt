/*
 * Holds the course home page data: banners, category titles and per-category course groups, all
 * defaulting to empty lists.
 */
package com.yzq.common.data.course.response

import com.yzq.common.data.Banner

/**
 * 课程主页接口响应数据
 */
data class RespCourseMain(
    var bs: List<Banner> = emptyList(),
    var categorys: List<Category> = arrayListOf(),
    var indexCourses: ArrayList<IndexCourse> = arrayListOf(),
) {
    data class Category(
        var title: String = "",
        var cid: Int = 0,
    )

    /**
     * Pairs a category name and cid with its courses.
     */
    data class IndexCourse(
        var category: String = "",
        var cid: Int = 0,
        var cs: List<Course> = emptyList(),
    )
}

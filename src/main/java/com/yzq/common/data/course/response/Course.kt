/*
 * Holds one course record; every property has a default, so a Course can be built from partial
 * data or with no arguments at all.
 */
package com.yzq.common.data.course.response

/**
 * Only timeInfo is mutable; cid, courseId, ctype and isVip default to -1.
 */
data class Course(
    val audioUrl: String = "",
    val category: String = "",
    val cid: Int = -1,
    val content: String = "",
    val courseId: Int = -1,
    val coverPic: String = "",
    val ctype: Int = -1,
    val isVip: Int = -1,
    val pic: String = "",
    val playCount: Int = 0,
    val readCount: Int = 0,
    val shareCount: Int = 0,
    val simplicity: String = "",
    var timeInfo: Long = 0,
    val timeStatus: Int = 0,
    val title: String = "",
    val tname: String = "",
    val typeId: Int = 0,
    val typeName: String = "",
    val videoUrl: String = "",
    val collect: Boolean = false,
    val studyTime: String = "",
    val shareUrl: String = "",
    val collectType: Int = 1,
)

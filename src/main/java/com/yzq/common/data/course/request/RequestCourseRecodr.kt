/*
 * Mutable playback record request; by default course id is "0", status is 1 and play time is 1.
 */
package com.yzq.common.data.course.request

data class RequestCourseRecodr(
    //课程id
    var courseId: String = "0",
    //状态
    var status: Int = 1,
    //播放时间
    var timeInfo: Long = 1
)

/*
 * Same shape as the question response, but each Userskill is keyed by skid and has no answer
 * fields; all properties default, so no-argument construction works.
 */
package com.yzq.common.data.course.response

data class RespCourseSkills(
    var userskills: List<Userskill> = listOf(),
    var lastId: Int = 0
) {
    data class Userskill(
        var skid: Int = 0,
        var content: String = "",
        var nickName: String = "",
        var headIco: String = "",
        var uid: Int = 0,
        var createTime: String = "",
        var praiseCount: Int = 0,
        var isReply: Int = 0,
        var praiseStatus: Boolean = false
    )
}

/*
 * Holds a list of Question records and an integer lastId; because every property has a default,
 * both classes can be built with no arguments.
 */
package com.yzq.common.data.course.response

data class RespCourseQuestions(
    var qs: List<Question> = listOf(),
    var lastId: Int = 0
) {
    /**
     * Answer fields sit beside the asker's fields in one record; isReply is an Int, while
     * praiseStatus is a Boolean.
     */
    data class Question(
        var qid: Int = 0,
        var content: String = "",
        var nickName: String = "",
        var headIco: String = "",
        var uid: Int = 0,
        var createTime: String = "",
        var praiseCount: Int = 0,
        var isReply: Int = 0,
        var answerName: String = "",
        var answerContent: String = "",
        var answerIco: String = "",
        var answerLevel: String = "",
        var praiseStatus: Boolean = false
    )
}

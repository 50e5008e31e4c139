/*
 * Holds one feedback entry with its author's nickname, icon, status and string timestamps.
 */
package com.yzq.common.data.memorial_hall.response

data class FeedbackItem(
    var content: String,
    var updateTime: String,
    var createTime: String,
    var status: Int,
    var id: Int,
    var uid: Int,
    var nickName: String,
    var icon: String
)

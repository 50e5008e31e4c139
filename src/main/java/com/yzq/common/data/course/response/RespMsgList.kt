/*
 * Models a response holding a list of message entries made of text and numeric fields.
 */
package com.yzq.common.data.course.response

data class RespMsgList(val ums: List<Um> = listOf()) {
    /**
     * Every field defaults to empty or zero.
     */
    data class Um(
        val content: String = "",
        val createTime: String = "",
        val ico: String = "",
        val id: Int = 0,
        val pic: String = "",
        val status: Int = 0,
        val title: String = "",
        val type: Int = 0,
        val typeId: Int = 0,
        val uid: Int = 0,
        val updateTime: String = "",
    )
}

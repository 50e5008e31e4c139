/*
 * Holds a single integer count carried by a response.
 */
package com.yzq.common.data.member.response

data class NewMsgCount(
    val count: Int
)

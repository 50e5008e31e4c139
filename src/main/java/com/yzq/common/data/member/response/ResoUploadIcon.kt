package com.yzq.common.data.member.response

/**
 * 修改头像
 */
data class ResoUploadIcon(
    var url: String = ""
)

package com.yzq.common.data.memorial_hall.request

/**
 * @param content   反馈的内容
 */
data class RequestFeedback(var content: String)

package com.yzq.common.data.memorial_hall.request

/**
 * @param mid   逝者id
 */
data class RequestMem(var mid: Int)

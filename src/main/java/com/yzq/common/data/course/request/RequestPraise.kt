/*
 * Mutable like request that holds a like type string and the integer id of the liked object.
 */
package com.yzq.common.data.course.request

data class RequestPraise(
    //点赞类型
    var type: String = "",
    //点赞对象id
    var pid: Int = 0
)

/*
 * Holds mobile, code and pwd strings, each defaulting to empty strings.
 */
package com.yzq.common.data.member.request

data class RequestRegister(
    var mobile: String = "",
    var code: String = "",
    var pwd: String = ""
)

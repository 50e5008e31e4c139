/*
 * Holds a mobile and pwd pair, both defaulting to empty strings.
 */
package com.yzq.common.data.member.request

data class RequestLogin(
    var mobile: String = "",
    var pwd: String = ""
)

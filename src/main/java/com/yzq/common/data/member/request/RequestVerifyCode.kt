/*
 * Holds a single read-only mobile string.
 */
package com.yzq.common.data.member.request

data class RequestVerifyCode(val mobile: String)

/*
 * Holds a lastId and size as required, mutable Int values.
 */
package com.yzq.common.data.member.request

data class RequestSysMsg(var lastId: Int, var size: Int)

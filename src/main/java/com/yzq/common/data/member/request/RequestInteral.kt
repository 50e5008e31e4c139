/*
 * Carries a lastId and size, plus a ptype that defaults to zero.
 */
package com.yzq.common.data.member.request

data class RequestInteral(val lastId: Int, val size: Int, var ptype: Int = 0)

/*
 * Login-check response: status code, message, and an empty data body.
 */
package com.yzq.common.data

data class CheckLogin(
    val `data`: Data,
    val hc: Hc
) {
    class Data
    data class Hc(
        val code: Int,
        val msg: String
    )
}

/*
 * Describes one app version, with a numeric appCode beside the appVersion string; no field has a
 * default.
 */
package com.yzq.common.data.update.resp

data class NewVersion(
    val appCode: Int,
    val appVersion: String,
    val channel: String,
    val content: String,
    val createTime: String,
    val id: Int,
    val status: Int,
    val title: String,
    val type: Int,
    val updateTime: String,
    val url: String
)

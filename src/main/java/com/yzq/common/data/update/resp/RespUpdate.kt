/*
 * Pairs the hasNew flag with a NewVersion; neither field has a default.
 */
package com.yzq.common.data.update.resp

data class RespUpdate(
    val hasNew: Boolean,
    val newVersion: NewVersion
)

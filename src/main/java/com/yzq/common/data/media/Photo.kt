/*
 * Holds one photo's name, url, index and info as mutable fields.
 */
package com.yzq.common.data.media

data class Photo(
    var name: String,
    var url: String,
    var index: Int,
    var info: String
)

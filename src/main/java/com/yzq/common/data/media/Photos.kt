/*
 * Wraps a mutable list of Photo values in a single object.
 */
package com.yzq.common.data.media

data class Photos(
    var list: MutableList<Photo>
)

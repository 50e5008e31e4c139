/*
 * Paging request parameters: a last ID and a page size.
 */
package com.yzq.common.data

data class RequestCommonPaging(
    val lastId: Int,
    val size: Int
)

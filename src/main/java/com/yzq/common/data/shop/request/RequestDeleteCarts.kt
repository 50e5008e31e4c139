/*
 * Lists several cart ids in one request; defaults to an empty list.
 */
package com.yzq.common.data.shop.request

data class RequestDeleteCarts(
    val carIds: List<Int> = listOf()
)

/*
 * Paging request by index, starting at 0 with 20 items per page.
 */
package com.yzq.common.data

data class RequestPagingIndex(
    //默认初始化下标0开始
    val index: Int = 0,
    val size: Int = 20
)

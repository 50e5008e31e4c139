package com.yzq.common.data.memorial_hall.request

/**
 * @param lastId   最后一条数据的 id
 * @param size   每页数据条数
 */
data class RequestFeeds(var lastId: Int, var size: Int)

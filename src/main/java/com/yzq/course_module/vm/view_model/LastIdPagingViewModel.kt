/*
 * Paging state for cursor lists: lastId reads and writes page, so setting either moves both, and
 * pageSize is fixed at 10.
 */
package com.yzq.course_module.vm.view_model

import com.yzq.common.view_model.ApiServiceViewModel

/**
 * A list that pages by the server's lastId cursor, 10 a page: page and lastId are one value.
 */
abstract class LastIdPagingViewModel : ApiServiceViewModel() {

    var page = 0

    val pageSize = 10

    var lastId: Int
        get() = page
        set(value) {
            page = value
        }
}

/*
 * Shows each search keyword string as the text of one row; the string is the whole item, so there
 * are no other fields to bind.
 */
package com.yzq.course_module.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.course_module.R

class SearchKeyWordAdapter(layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_search_keyword, item)
    }
}

/*
 * Binds each message's title, creation time and content into one row and registers the row root as
 * a child-click target, so taps on it reach the adapter's child-click listener rather than the
 * item-click one.
 */
package com.yzq.course_module.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.course.response.RespMsgList
import com.yzq.course_module.R

class MsgListAdapter(layoutResId: Int, data: MutableList<RespMsgList.Um>) : BaseQuickAdapter<RespMsgList.Um, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: RespMsgList.Um) {
        helper.setText(R.id.tv_msg_title, item.title)
        helper.setText(R.id.tv_msg_time, item.createTime)
        helper.setText(R.id.tv_msg_content, item.content)
        helper.addOnClickListener(R.id.msg_root)
    }
}

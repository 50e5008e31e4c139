/*
 * Binds one points-history record per list row: its description, a timestamp that prefers ctime
 * over createTime, and the score signed by the record type.
 */
package com.yzq.module_member.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.member.response.RespIntegral
import com.yzq.module_member.R

/**
 * @title : 我的积分适配器
 */
class MyIntegralAdapter(layoutResId: Int, data: MutableList<RespIntegral.Pl>) : BaseQuickAdapter<RespIntegral.Pl, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: RespIntegral.Pl) {
        item.let {
            helper.setText(R.id.tv_integral_info, it.info) //积分内容
            // ctime is used only when it is non-null and non-empty; a null or "" ctime falls back
            // to createTime.
            helper.setText(R.id.tv_integral_time, if(it.ctime != null && it.ctime!!.isNotEmpty()) it.ctime else it.createTime) //时间
            // Only type 1 gets "+". Every other type gets "-", so score 10 with type 2 shows
            // "-10".
            if (it.type == 1) {  //获取积分
                helper.setText(R.id.tv_integral_record, "+" + it.score)
            } else {
                helper.setText(R.id.tv_integral_record, "-" + it.score)
            }

        }
    }
}

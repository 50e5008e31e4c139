/*
 * Binds one VIP plan per row: open status, end date, title, price per period and picture. The
 * status decides whether the end-date line appears, and timeType picks the price's period unit.
 */
package com.yzq.course_module.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.member.response.RespVipList
import com.yzq.course_module.R

/**
 * @Description:vip列表数据处理
 */
class VipAdapter(layoutResId: Int, list: MutableList<RespVipList.Vipinfo>?) :
    BaseQuickAdapter<RespVipList.Vipinfo, BaseViewHolder>(layoutResId, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: RespVipList.Vipinfo) {

        val tv_end_time = helper.getView<TextView>(R.id.tv_end_time)
        //0为未开通
        if (item.status == 0) {
            helper.setText(R.id.tv_vip_status, "立即开通")

            tv_end_time.visibility = View.GONE
        } else {
            helper.setText(R.id.tv_vip_status, "已开通")
            tv_end_time.visibility = View.VISIBLE
            tv_end_time.text = item.statusEndTime + "到期"
        }
        helper.setText(R.id.tv_vip_title, item.title)

        // Maps 1, 2 and 3 to day, month and year; other values leave the unit empty. For example,
        // price 30 with timeType 2 reads 价格：30元/月.
        val priceTypeStr = when (item.timeType) {
            1 -> "日"
            2 -> "月"
            3 -> "年"
            else -> ""
        }
        helper.setText(R.id.tv_vip_price, "价格：" + item.currentPrice + "元/" + priceTypeStr)
        val iv_vip_img = helper.getView<AppCompatImageView>(R.id.iv_vip_img)
        ImageLoader.load(iv_vip_img, item.pic)
    }
}

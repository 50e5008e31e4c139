/*
 * Renders each VIP card row. A status-driven label says open or renew, and an expiry line appears
 * only for cards whose status is not 0. The row also shows the title, a price string built from
 * currentPrice, times and the timeType unit, and the card image loaded through ImageLoader.
 */
package com.yzq.module_member.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.member.response.RespVipList
import com.yzq.module_member.R

/**
 * @title : VIP卡列表显示适配器
 */
class VipAdapter(layoutResId: Int, list: MutableList<RespVipList.Vipinfo>?) : BaseQuickAdapter<RespVipList.Vipinfo, BaseViewHolder>(layoutResId, list) {
    /**
     * Suppressed because the expiry and price texts are built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: RespVipList.Vipinfo) {
        // The expiry TextView, switched between GONE and VISIBLE below by status.
        val large_title = helper.getView<TextView>(R.id.tv_end_time)

        //立即开通/立即续费
        if(item.status == 0){
            helper.setText(R.id.tv_vip_status, "立即开通")
            // Status 0 shows the open label, so no end date is displayed.
            large_title.visibility = View.GONE

        }else{
            helper.setText(R.id.tv_vip_status, "立即续费")
            large_title.visibility = View.VISIBLE
            // Any status other than 0 shows the text "<statusEndTime>到期".
            large_title.text = item.statusEndTime+"到期"

        }

        // Stays empty for any timeType outside 1 to 3, so the price then ends in "元/" or "元/"
        // followed by the count alone.
        var str = ""
        when(item.timeType){ //1、日 2、月、3、年'
            1 -> str = "日"
            2 -> str = "月"
            3 -> str = "年"
        }

        helper.setText(R.id.tv_vip_title, item.title) //标题显示
        // times 1 omits the count and gives "元/月"; times 3 with timeType 2 gives "元/3月".
        if(item.times == 1){ //多少天/周/月/年
            helper.setText(R.id.tv_vip_price, "价格：" + item.currentPrice + "元/" + str) //价格显示
        }else{
            helper.setText(R.id.tv_vip_price, "价格：" + item.currentPrice + "元/" + item.times + str) //价格显示
        }
        val largePic = helper.getView<AppCompatImageView>(R.id.iv_vip_img)
        ImageLoader.load(largePic, item.pic)
    }

}

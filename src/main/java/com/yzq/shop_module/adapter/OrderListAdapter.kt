/*
 * Binds one OrderDetail per row. status picks the status text and which action buttons appear. The
 * first entry in goods supplies the picture, name, unit price and quantity, and a "see all" link
 * appears when the order has more than one item. Every action view is registered for child clicks,
 * so the host decides what pay, confirm receipt, buy again, see all and delete do.
 */
package com.yzq.shop_module.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.shop.response.OrderDetail
import com.yzq.shop_module.R

/**
 * @description 订单列表适配器
 */
class OrderListAdapter(@LayoutRes layoutResId: Int, data: MutableList<OrderDetail>) : BaseQuickAdapter<OrderDetail, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OrderDetail) {
        val orderNoTv = helper.getView<TextView>(R.id.tv_order)
        val goodsStatusTv = helper.getView<TextView>(R.id.tv_status)
        val deleteIv: ImageView = helper.getView<AppCompatImageView>(R.id.iv_delete)
        val goodsPicIv = helper.getView<AppCompatImageView>(R.id.iv_goods_pic)
        val goodsNameTv = helper.getView<TextView>(R.id.tv_goods_name)
        val goodsPriceTv = helper.getView<TextView>(R.id.tv_goods_price)
        val goodsNumberTv = helper.getView<TextView>(R.id.tv_goods_number)
        val seeAllGoosTv = helper.getView<TextView>(R.id.tv_see_all_goods)
        val goodsTotalPriceTv = helper.getView<TextView>(R.id.tv_goods_total_price)
        val payTv = helper.getView<TextView>(R.id.tv_pay)
        val sureReceiveTv = helper.getView<TextView>(R.id.tv_sure_receive)
        val buyAgainTv = helper.getView<TextView>(R.id.tv_buy_again)
        // All optional views are hidden first because rows are recycled; the status branch then
        // shows only its own set.
        deleteIv.visibility = View.GONE
        seeAllGoosTv.visibility = View.GONE
        payTv.visibility = View.GONE
        sureReceiveTv.visibility = View.GONE
        buyAgainTv.visibility = View.GONE
        // A status outside 0 to 3 matches no branch, so every action stays hidden and the status
        // text keeps whatever the reused row last showed.
        when (item.status) {
            // 待付款
            0 -> {
                goodsStatusTv.text = "等待付款"
                deleteIv.visibility = View.VISIBLE
                payTv.visibility = View.VISIBLE
            }
            // 待发货
            1 -> {
                goodsStatusTv.text = "等待发货"
                buyAgainTv.visibility = View.VISIBLE
            }
            // 待收货
            2 -> {
                goodsStatusTv.text = "等待收货"
                buyAgainTv.visibility = View.VISIBLE
                sureReceiveTv.visibility = View.VISIBLE
            }
            // 已收货(已完成)
            3 -> {
                goodsStatusTv.text = "已完成"
                deleteIv.visibility = View.VISIBLE
                buyAgainTv.visibility = View.VISIBLE
            }
        }
        orderNoTv.text = item.orderNo
        // For example, an order with three items shows its first item plus the "see all" link.
        if (item.goods.size > 1) {
            seeAllGoosTv.visibility = View.VISIBLE
        }
        // The order must have at least one item; an empty goods list throws
        // IndexOutOfBoundsException here.
        val goods = item.goods[0]
        // This replaces the plain order number set above with the labelled form.
        orderNoTv.text = "订单号：${item.orderNo}"
        ImageLoader.display(goodsPicIv, goods.pic)
        goodsNameTv.text = goods.gname
        goodsPriceTv.text = "￥${goods.currentPrice}"
        goodsNumberTv.text = "x${goods.carNum}"
        // The total shows the raw payAmount with no currency sign, unlike the unit price.
        goodsTotalPriceTv.text = item.payAmount.toString()
        // All five views are registered even when hidden; only visible views can be tapped.
        helper.addOnClickListener(
            R.id.tv_pay,
            R.id.tv_sure_receive,
            R.id.tv_buy_again,
            R.id.tv_see_all_goods,
            R.id.iv_delete
        )
    }
}

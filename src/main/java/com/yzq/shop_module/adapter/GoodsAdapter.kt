/*
 * Binds Goods to a row that shows the picture, a "¥" price and the name. The count label appears
 * as "x N" only when carNum is above zero.
 */
package com.yzq.shop_module.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.R

/**
 * @description 商品列表适配器
 */
class GoodsAdapter(@LayoutRes layoutResId: Int, data: MutableList<Goods>) :
    BaseQuickAdapter<Goods, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Goods) {
        val goodsPicIv = helper.getView<AppCompatImageView>(R.id.iv_goods_pic)
        val goodsNumberTv = helper.getView<TextView>(R.id.tv_goods_number)
        // The label is hidden on every bind because rows are recycled. Without this, a row reused
        // from an item with count 3 would still show "x 3" for an item with count 0.
        goodsNumberTv.visibility = View.GONE
        ImageLoader.display(goodsPicIv, item.pic)
        helper.setText(R.id.tv_goods_price, "¥${item.currentPrice}")
        helper.setText(R.id.tv_goods_name, item.gname)
        if (item.carNum > 0) {
            helper.setText(R.id.tv_goods_number, "x ${item.carNum}")
            goodsNumberTv.visibility = View.VISIBLE
        }
    }
}

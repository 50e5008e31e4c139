/*
 * Binds each cart Goods to a row. The check icon follows item.checked, and the picture, price,
 * name and count come from the item. Taps on the reduce and add buttons go through the adapter's
 * child-click listener, so whoever sets that listener changes the quantity.
 */
package com.yzq.shop_module.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.R

class CartListAdapter(@LayoutRes layoutResId: Int, data: MutableList<Goods>) :
    BaseQuickAdapter<Goods, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Goods) {
        val checkedIv = helper.getView<AppCompatImageView>(R.id.iv_check)
        val goodsPicIv = helper.getView<AppCompatImageView>(R.id.iv_goods_pic)
        if (item.checked) {
            ImageLoader.display(checkedIv, R.drawable.ic_checked)
        } else {
            ImageLoader.display(checkedIv, R.drawable.ic_unchecked)
        }
        ImageLoader.display(goodsPicIv, item.pic)
        helper.setText(R.id.tv_goods_price, "¥${item.currentPrice}")
        helper.setText(R.id.tv_goods_name, item.gname)
        // The count is turned into a string because the Int overload of setText treats its
        // argument as a string resource id.
        helper.setText(R.id.tv_goods_number, item.carNum.toString())
        helper.addOnClickListener(R.id.tv_reduce, R.id.tv_add)
    }
}

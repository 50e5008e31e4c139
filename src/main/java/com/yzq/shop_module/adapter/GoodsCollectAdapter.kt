/*
 * Binds favourited Goods to rows. canCheck controls whether the check icon is visible, checked
 * chooses its image, and the picture, price and name fill the rest of the row.
 */
package com.yzq.shop_module.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.R

/**
 * @description 收藏商品列表适配器
 */
class GoodsCollectAdapter(@LayoutRes layoutResId: Int, data: MutableList<Goods>) :
    BaseQuickAdapter<Goods, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Goods) {
        val checkedIv: ImageView = helper.getView<AppCompatImageView>(R.id.iv_check)
        val goodsPicIv = helper.getView<AppCompatImageView>(R.id.iv_goods_pic)
        if (item.canCheck) {
            checkedIv.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, unlike GONE, so rows keep the same layout whether
            // or not selection is possible.
            checkedIv.visibility = View.INVISIBLE
        }
        // The image is set even while the icon is hidden, so turning canCheck on shows the correct
        // state straight away.
        if (item.checked) {
            ImageLoader.display(checkedIv, R.drawable.ic_checked)
        } else {
            ImageLoader.display(checkedIv, R.drawable.ic_unchecked)
        }
        ImageLoader.display(goodsPicIv, item.pic)
        helper.setText(R.id.tv_goods_price, "¥${item.currentPrice}")
        helper.setText(R.id.tv_goods_name, item.gname)
    }
}

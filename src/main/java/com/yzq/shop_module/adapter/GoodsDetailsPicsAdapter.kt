/*
 * Loads each image URL string into a row with Glide. A thumbnail at 30% of full size shows first,
 * and a FitHeightListener built with the view receives the load result.
 */
package com.yzq.shop_module.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import app.shop.image.FitHeightListener
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.shop_module.R

class GoodsDetailsPicsAdapter(
    @LayoutRes layoutResId: Int, data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // Logs every URL each time a row binds.
        LogUtils.d("pic:==>${item}")
        val picIv = helper.getView<AppCompatImageView>(R.id.iv_goods_pic)
        Glide.with(picIv.context).load(item).listener(FitHeightListener(picIv)).thumbnail(0.3f)
            .into(picIv)
    }
}

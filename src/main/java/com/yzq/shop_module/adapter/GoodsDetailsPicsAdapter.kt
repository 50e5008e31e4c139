package com.yzq.shop_module.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageRequest
import app.shop.image.FitHeightListener
import app.utils.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.shop_module.R

class GoodsDetailsPicsAdapter(
    @LayoutRes layoutResId: Int, data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        LogUtils.log("pic:==>${item}")
        val picIv = helper.getView<AppCompatImageView>(R.id.iv_goods_pic)
        // Each URL is logged, then loaded with a 0.3 thumbnail and a FitHeightListener bound to
        // the same view.
        ImageRequest.with(picIv.context).load(item).listener(FitHeightListener(picIv)).thumbnail(0.3f)
            .into(picIv)
    }
}

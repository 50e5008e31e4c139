/*
 * Binds Goods in a category grid, showing the picture, name, stock, sales and "¥" price. Each cell
 * is sized to half the screen width.
 */
package com.yzq.shop_module.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.R

/**
 * @description 商品分类详情适配器
 */
class GoodsCategoryAdapter(@LayoutRes layoutResId: Int, data: MutableList<Goods>) :
    BaseQuickAdapter<Goods, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Goods) {
        val goodsContentLayout = helper.getView<ConstraintLayout>(R.id.layout_goods_content)
        // The width is half the screen minus 15dp. For example, a 1080px screen at density 3 gives
        // 540 − 45 = 495px.
        goodsContentLayout.layoutParams.width = (ScreenUtils.getScreenWidth() / 2) - SizeUtils.dp2px(15f)
        val goodsIv = helper.getView<AppCompatImageView>(R.id.iv_goods_pic)
        ImageLoader.display(goodsIv, item.pic)
        helper.setText(R.id.tv_goods_name, item.gname)
        helper.setText(R.id.tv_inventory, "库存:${item.gnum}")
        helper.setText(R.id.tv_sales, "销量:${item.sellnum}")
        helper.setText(R.id.tv_price, "¥${item.currentPrice}")
    }
}

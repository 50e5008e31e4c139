/*
 * Mixes two kinds of row in one list. Each GoodsItem's type selects either the category layout or
 * the goods cell layout, and convert fills the row from item.category or item.goods to match.
 */
package com.yzq.shop_module.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoader
import app.shop.model.GoodsItem
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.shop_module.R

/**
 * @description 商城首页商品列表适配器
 */
class ShopIndexAdapter(data: MutableList<GoodsItem>) :
    BaseMultiItemQuickAdapter<GoodsItem, BaseViewHolder>(data) {

    /**
     * Each type constant is paired with its layout here. These pairs must stay in step with the
     * view ids that each branch of convert looks up.
     */
    init {
        addItemType(GoodsItem.TYPE_CATEGORY, R.layout.item_goods_category_layout)
        addItemType(GoodsItem.TYPE_GOODS, R.layout.item_goods_content_layout)
    }

    override fun convert(helper: BaseViewHolder, item: GoodsItem) {
        // itemViewType is the GoodsItem type registered above, so each branch reads only the field
        // for its own kind of row.
        when (helper.itemViewType) {
            GoodsItem.TYPE_CATEGORY -> {
                val goodsCategoryImg = helper.getView<RoundedImageView>(R.id.round_iv_good_category)
                ImageLoader.display(goodsCategoryImg, item.category.pic)
            }
            GoodsItem.TYPE_GOODS -> {
                val goodsContentLayout = helper.getView<ConstraintLayout>(R.id.layout_goods_content)
                // The cell is half the screen width minus 15dp. For example, a 1080px screen at
                // density 3 gives 540 − 45 = 495px, the same sizing as GoodsCategoryAdapter.
                goodsContentLayout.layoutParams.width = (ScreenUtils.getScreenWidth() / 2) - SizeUtils.dp2px(15f)
                val goodsIv = helper.getView<AppCompatImageView>(R.id.iv_goods_pic)
                ImageLoader.display(goodsIv, item.goods.pic)
                helper.setText(R.id.tv_goods_name, item.goods.gname)
                helper.setText(R.id.tv_inventory, "库存:${item.goods.gnum}")
                helper.setText(R.id.tv_sales, "销量:${item.goods.sellnum}")
                helper.setText(R.id.tv_price, "¥${item.goods.currentPrice}")
            }
        }
    }
}

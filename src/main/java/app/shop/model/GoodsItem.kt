/*
 * Row model for a multi-type list where itemType picks the layout; ShopModel fills category for
 * TYPE_CATEGORY rows and goods for TYPE_GOODS rows.
 */
package app.shop.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yzq.common.data.shop.response.Goods
import com.yzq.common.data.shop.response.RespGoodsIndex

class GoodsItem : MultiItemEntity {

    @JvmField var itemType: Int = 0

    override fun getItemType(): Int = itemType
    var category: RespGoodsIndex.GoodsCategory = RespGoodsIndex.GoodsCategory()
    var goods: Goods = Goods()

    companion object {
        const val TYPE_CATEGORY = 0
        var TYPE_GOODS = 1
    }

}

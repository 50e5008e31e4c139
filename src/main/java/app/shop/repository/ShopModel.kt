/*
 * Flattens nested goods categories into one list for a multi-type adapter, working on the Default
 * dispatcher so callers can invoke it from the main thread.
 */
package app.shop.repository

import app.shop.model.GoodsItem
import com.yzq.common.data.shop.response.RespGoodsIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShopModel {

    /**
     * 转换Goods商品类别数据源，为可以设置多布局的，商品类别和商品列表的数据集合
     *
     * 分类
     *   -分类 商品 商品
     * 分类
     *   -分类 商品
     *
     * 加入到covertData集合中
     */
    suspend fun transformGoodsCategory(
        goodsCategories: List<RespGoodsIndex.GoodsCategory>
    ): ArrayList<GoodsItem> = withContext(Dispatchers.Default) {
        val covertData = ArrayList<GoodsItem>()
        // Each category row is followed directly by its goods rows, so [A(g1,g2), B(g3)] becomes
        // A, g1, g2, B, g3; an empty input gives an empty list.
        goodsCategories.forEach { category ->
            val categoryItem = GoodsItem()
            categoryItem.itemType = GoodsItem.TYPE_CATEGORY
            categoryItem.category = category
            covertData.add(categoryItem)

            category.goods.forEach { goods ->
                val goodsItem = GoodsItem()
                goodsItem.itemType = GoodsItem.TYPE_GOODS
                goodsItem.goods = goods
                covertData.add(goodsItem)
            }
        }
        return@withContext covertData
    }
}

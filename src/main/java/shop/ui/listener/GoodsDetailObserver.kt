/*
 * Fills the goods detail screen from each loaded Goods: main picture, description, price, the
 * picture gallery adapter, and the bottom bar thumbnail and price.
 */
package shop.ui.listener

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.image.ImageLoader
import com.yzq.common.data.shop.response.Goods
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.GoodsDetailActivity

class GoodsDetailObserver<T>(private val activity: GoodsDetailActivity) : Observer<Goods> {
    override fun onChanged(t: Goods) {
        ImageLoader.load(activity.findViewById<AppCompatImageView>(R.id.iv_goods_pic), t.pic, false)
        activity.findViewById<TextView>(R.id.tv_goods_name).text = t.info
        // The same currentPrice is shown twice, here and in the bottom bar, both prefixed with the
        // yuan sign.
        activity.findViewById<TextView>(R.id.tv_price).text = "¥${t.currentPrice}"
        //创建商品信息图集
        activity.picsAdapter.setNewData(t.picList)
        //设置底部商品缩略图和价格
        ImageLoader.loadImage(activity.bottomGoodsPicIv, t.pic)
        activity.bottomGoodsPriceTv.text = "¥${t.currentPrice}"
    }
}

/*
 * Fills the confirm-orders screen from the response: the pay amount, the points amount and the
 * goods list.
 */
package shop.ui.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import com.yzq.common.data.shop.response.RespConfirmOrders
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.ConfirmOrdersActivity

class ConfirmOrdersObserver(private val activity: ConfirmOrdersActivity) : Observer<RespConfirmOrders> {
    override fun onChanged(res: RespConfirmOrders) {
        // payAmount is shown without a currency sign.
        activity.findViewById<TextView>(R.id.tv_goods_total_price).text = "${res.payAmount}"
        // The points text embeds scoreAmount in a fixed label.
        activity.findViewById<TextView>(R.id.tv_score).text = "积分（${res.scoreAmount} 元）"
        // The goods rows are replaced outright, with no diff.
        activity.goodsAdapter.setNewData(res.goods)
    }
}

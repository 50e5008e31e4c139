/*
 * Fills the order detail screen from each loaded OrderDetail: consignee, phone, joined address,
 * pay amount and goods list, then reveals the pay or buy-again button by status.
 */
package shop.ui.listener

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.yzq.common.data.shop.response.OrderDetail
import com.yzq.shop_module.R
import com.yzq.shop_module.activity.OrderDetailsActivity

class OrderDetailObserver(private val activity: OrderDetailsActivity) : Observer<OrderDetail> {
    override fun onChanged(t: OrderDetail) {
        activity.consigneeTv.text = "收货人:${t.name}"
        activity.telTv.text = t.mobile
        //将所有地址拼接在一起
        val address = "${t.province} ${t.city} ${t.district} ${t.address}"
        // trim only strips the ends: an empty province gives a leading space that is removed, but
        // blanks in the middle stay.
        activity.addressTv.text = "收货地址：${address.trim()}"
        activity.findViewById<TextView>(R.id.tv_goods_total_price).text = "￥${t.payAmount}"
        activity.goodsAdapter.setNewData(t.goods)
        //根据订单的当前状态显示不同的底部按钮
        if (t.status == 0) {//未付款
            activity.findViewById<TextView>(R.id.tv_pay).visibility = View.VISIBLE
        } else {
            activity.findViewById<TextView>(R.id.tv_buy_again).visibility = View.VISIBLE
        }
    }
}

/*
 * Reloads the order list whenever the observed signal fires; when this fragment shows the type -1
 * list, it also posts a "refreshOrderList" event on the app EventBus.
 */
package app.shop.ui

import androidx.lifecycle.Observer
import app.core.event.EventBus
import app.core.event.EventMessage
import com.yzq.shop_module.fragment.OrderListFragment

class OrderRefreshObserver(private val fragment: OrderListFragment) : Observer<Any> {

    override fun onChanged(any: Any?) {
        fragment.loadData()
        //刷新了全部订单，发送刷新订单列表的通知
        if (fragment.orderItemBean.type == -1) {
            val eventMessage = EventMessage()
            eventMessage.event = "refreshOrderList"
            EventBus.post(eventMessage)
        }
    }
}

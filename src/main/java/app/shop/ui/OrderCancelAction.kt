/*
 * Function object for a MaterialDialog callback; when invoked it asks the order list fragment's
 * view model to set the captured order's status code to -1.
 */
package app.shop.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.yzq.common.data.shop.response.OrderDetail
import com.yzq.shop_module.fragment.OrderListFragment

/**
 * 取消点击事件，修改订单状态取消订单
 */
class OrderCancelAction(private val fragment: OrderListFragment, private val order: OrderDetail) :
    (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        requestStatusChange(dialog)
    }

    private fun requestStatusChange(dialog: MaterialDialog) {
        fragment.viewModel.changeOrderStatus(order.orderId, -1)
    }
}

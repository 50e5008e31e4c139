/*
 * Shows one tab of orders, chosen by orderItemBean.type, in a recycler with load-more paging, and
 * sends taps on an order's buttons either to other screens or to confirmation dialogs. loadData
 * resets the paging state and asks ShopViewModel for orders, and onLoadMoreRequested asks again
 * after moving pageIndex on. The replies come back through the orderList and orderStatusChange
 * LiveData, which observeViewModel passes to OrderListObserver and OrderRefreshObserver. A
 * "refreshOrderList" event reloads the list unless the tab's type is -1.
 */
package com.yzq.shop_module.fragment

import android.view.View
import app.constant.ParamKeys
import app.common.init
import app.dialog.showPositiveCallbackDialog
import app.core.event.EventMessage
import app.shop.model.OrderItemBean
import app.shop.ui.OrderCancelAction
import app.shop.ui.OrderListObserver
import app.shop.ui.OrderReceiveAction
import app.shop.ui.OrderRefreshObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.common.data.shop.response.OrderDetail
import com.yzq.lib_base.ui.BaseMvvmFragment
import com.yzq.shop_module.R
import com.yzq.shop_module.adapter.OrderListAdapter
import com.yzq.shop_module.view_model.ShopViewModel
import kotlinx.android.synthetic.main.fragment_order_list.*

class OrderListFragment(val orderItemBean: OrderItemBean) :
    BaseMvvmFragment<ShopViewModel>(),
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Starts with an empty list, and onItemChildClick reads each order back from this adapter's
    // data by the clicked position.
    val adapter = OrderListAdapter(
        R.layout.item_order_list_layout, mutableListOf()
    )
    // Set from initialPage() here and on every full reload, and from nextPage() on each load-more
    // request.
    var pageIndex: Int = initialPage()

    override fun getLayoutId(): Int = R.layout.fragment_order_list

    override fun initView(){
        // This fragment is registered as both the child-click listener and the load-more listener,
        // and load-more is bound to recy.
        adapter.setEnableLoadMore(true)
        adapter.onItemChildClickListener = this
        adapter.setOnLoadMoreListener(this, recy)
        recy.init(withDivider = false)
        recy.adapter = adapter
    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun observeViewModel() {
        viewModel.orderList.observe(this, OrderListObserver(this))
        viewModel.orderStatusChange.observe(this, OrderRefreshObserver(this))
    }

    override fun onEventMainThread(msg: EventMessage) {
        when (msg.tag) {
            "refreshOrderList" -> {
                // A tab whose type is -1 ignores this broadcast. Every other tab runs a full
                // reload.
                if (orderItemBean.type != -1) loadData()
            }
        }
    }

    // On a full reload, the view model's currentPage and this fragment's pageIndex both go back to
    // their start values before the request. A refresh after paging therefore starts over instead
    // of going on from the old page.
    override fun loadData(){
        viewModel.currentPage = 0
        pageIndex = initialPage()
        viewModel.loadOrders(orderItemBean.type)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Reads from this.adapter, not from the star-typed parameter. The cast assumes every row
        // is an OrderDetail.
        val orderDetail = this.adapter.data[position] as OrderDetail
        when (view.id) {
            R.id.tv_buy_again -> {
                // Declared as ArrayList because withParcelableArrayList needs one. An
                // order with no goods still navigates, with an empty list.
                val carts = arrayListOf<RequestCart>()
                // Each goods entry becomes one RequestCart that carries its cart id, quantity and
                // goods id. For example, an order with two goods gives a list of two carts.
                orderDetail.goods.forEach {
                    val cart = RequestCart().apply {
                        carId = it.carId
                        gnum = it.carNum
                        goodId = it.gid
                    }
                    carts.add(cart)
                }
                val postcard = ARouter.getInstance().build("/shop/confirmOrder")
                postcard.withParcelableArrayList(ParamKeys.carts, carts)
                postcard.navigation()
            }
            // Both "see all goods" and "pay" open the same order-details screen, keyed only by
            // orderId.
            R.id.tv_see_all_goods, R.id.tv_pay -> {
                val postcard = ARouter.getInstance().build("/shop/seeOrderDetails")
                postcard.withInt(ParamKeys.orderId, orderDetail.orderId)
                postcard.navigation()
            }
            R.id.tv_sure_receive -> {
                // The receive action runs only from the dialog's positive callback.
                // OrderReceiveAction gets this fragment and the tapped order.
                showPositiveCallbackDialog(
                    message = "确认收货吗？",
                    positiveCallback = OrderReceiveAction(this, orderDetail)
                )
            }
            R.id.iv_delete -> {
                // Deletion follows the same dialog pattern, with OrderCancelAction as the positive
                // callback.
                showPositiveCallbackDialog(
                    message = "删除后不可恢复，确定删除该订单？",
                    positiveCallback = OrderCancelAction(this, orderDetail)
                )
            }
        }
    }

    override fun onLoadMoreRequested() {
        // pageIndex moves forward before the request, and the request itself passes only the order
        // type.
        pageIndex = nextPage()
        viewModel.loadOrders(orderItemBean.type)
    }

}

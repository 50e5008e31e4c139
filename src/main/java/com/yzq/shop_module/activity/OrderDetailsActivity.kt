/*
 * Shows the details of one order. initParams copies the order id from the launch bundle into the
 * ShopViewModel, loadData asks the view model to load that order, and observeViewModel passes the
 * orderDetail LiveData to an OrderDetailObserver built with this activity. The consignee, phone
 * and address views and the goods adapter are public so that this observer and the click
 * listeners, which also receive the activity, can reach them. loadOrderDetail takes no argument,
 * so it depends on the orderId set from the bundle.
 */
package com.yzq.shop_module.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.init
import app.constant.ParamKeys
import app.core.event.EventMessage
import shop.ui.listener.BuyAgainClickListener
import shop.ui.listener.OrderActionClickListener
import shop.ui.listener.OrderDetailObserver
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.shop_module.R
import com.yzq.shop_module.adapter.GoodsAdapter
import com.yzq.shop_module.view_model.ShopViewModel
import kotlinx.android.synthetic.main.activity_order_details.*

/**
 * @description 订单详情界面
 */
class OrderDetailsActivity : BaseMvvmActivity<ShopViewModel>() {

    // These are lateinit, so reading any of them before initView assigns it throws
    // UninitializedPropertyAccessException.
    lateinit var consigneeTv: TextView
    lateinit var telTv: TextView
    lateinit var addressTv: TextView
    // The adapter starts with an empty list, so no goods rows appear until data is set on it.
    val goodsAdapter: GoodsAdapter = GoodsAdapter(R.layout.item_goods_layout, arrayListOf())

    override fun getLayoutId(): Int = R.layout.activity_order_details

    override fun loadData() {
        viewModel.loadOrderDetail()
    }

    // Only "payChanged" has an effect, and it closes the screen; every other message is ignored.
    override fun onEventMainThread(eventMsg: EventMessage) {
        when (eventMsg.message) {
            "payChanged" -> finish()
        }
    }

    override fun initView() {
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, "订单详情")
        consigneeTv = findViewById(R.id.tv_consignee)
        telTv = findViewById(R.id.tv_tel)
        addressTv = findViewById(R.id.tv_address)
        recy.init(withDivider = false)
        recy.adapter = goodsAdapter
        val payTv = findViewById<TextView>(R.id.tv_pay)
        payTv.setOnClickListener(OrderActionClickListener(this))
        val buyAgainTv = findViewById<TextView>(R.id.tv_buy_again)
        buyAgainTv.setOnClickListener(BuyAgainClickListener(this))
    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        viewModel.orderDetail.observe(this, OrderDetailObserver(this))
    }

    override fun initParams(bundle: Bundle?) {
        // With a null bundle, orderId keeps its earlier value; getInt returns 0 when the key is
        // missing.
        bundle?.run {
            viewModel.orderId = getInt(ParamKeys.orderId)
        }
    }

}

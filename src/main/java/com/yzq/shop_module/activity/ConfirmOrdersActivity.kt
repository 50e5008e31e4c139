/*
 * Shows the order confirmation form for the carts passed in, with the delivery address, the goods
 * list and a score option. restoreCarts fills carts from the bundle, and both initData and the
 * refreshAddressList event send those carts to vm.submitCarts. observeLiveData links
 * confirmOrders, useScore, addressList and address to observers built with this activity. initView
 * looks up the address views those observers can reach, and a payChanged event closes the screen.
 */
package com.yzq.shop_module.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.constant.ParamKeys
import app.core.event.EventMessage
import shop.ui.listener.AddressListJumpListener
import shop.ui.listener.AddressListRouteListener
import shop.ui.listener.ConfirmOrderAddressCheckListener
import shop.ui.listener.ConfirmOrderCommitListener
import shop.ui.listener.ConfirmOrdersObserver
import shop.ui.listener.AddressPromptObserver
import shop.ui.listener.ScoreCheckObserver
import shop.ui.listener.SelectedAddressObserver
import app.common.init
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.shop_module.R
import com.yzq.shop_module.adapter.GoodsAdapter
import com.yzq.shop_module.view_model.ShopViewModel
import kotlinx.android.synthetic.main.activity_confirm_orders.*

class ConfirmOrdersActivity : BaseMvvmActivity<ShopViewModel>() {
    // Set only by restoreCarts when a bundle is present; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var carts: List<RequestCart>

    // These four views are looked up by id in initView rather than through the synthetic imports,
    // and they are public.
    lateinit var addressInfolayout: LinearLayoutCompat
    lateinit var consigneeTv: TextView
    lateinit var telTv: TextView
    lateinit var addressTv: TextView

    // Empty when created; recy is bound to it in initView.
    val goodsAdapter = GoodsAdapter(R.layout.item_goods_layout, arrayListOf())

    override fun getLayoutId(): Int = R.layout.activity_confirm_orders

    override fun initData() {
        vm.submitCarts(carts)
    }

    override fun onEventMainThread(eventMsg: EventMessage) {
        when (eventMsg.tag) {
            "payChanged" -> finish()

            "refreshAddressList" -> vm.submitCarts(carts)
        }
    }

    override fun initView() {
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, "填写订单")
        addressInfolayout = findViewById(R.id.layout_address_info)
        consigneeTv = findViewById(R.id.tv_consignee)
        telTv = findViewById(R.id.tv_tel)
        addressTv = findViewById(R.id.tv_address)
        // The address block and the add-address view each get their own listener, and both
        // listeners are built with this activity.
        addressInfolayout.setOnClickListener(AddressListJumpListener(this))
        htv_add_address.setOnClickListener(AddressListRouteListener(this))

        recy.init(withDivider = false)
        recy.adapter = goodsAdapter
        layout_score.setOnClickListener(ConfirmOrderCommitListener(this))
        tv_submit.setOnClickListener(ConfirmOrderAddressCheckListener(this))
    }

    override fun restoreCarts(bundle: Bundle?) {
        bundle?.run {
            // A null bundle skips this block and leaves carts unset; a bundle without the carts
            // list makes the !! throw a NullPointerException.
            carts = getParcelableArrayList<RequestCart>(ParamKeys.instance.carts)!!
        }
    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    @SuppressLint("SetTextI18n")
    override fun observeLiveData() {
        vm.run {
            confirmOrders.observe(this@ConfirmOrdersActivity, ConfirmOrdersObserver(this@ConfirmOrdersActivity))
            useScore.observe(this@ConfirmOrdersActivity, ScoreCheckObserver(this@ConfirmOrdersActivity))
            addressList.observe(this@ConfirmOrdersActivity, AddressPromptObserver(this@ConfirmOrdersActivity))
            address.observe(this@ConfirmOrdersActivity, SelectedAddressObserver(this@ConfirmOrdersActivity))
        }
    }
}

/*
 * Shows the cart and lets the user tick items, change quantities and check out. initView copies
 * vm.goodsList into CartListAdapter and hands the edit, checkout and select-all controls to
 * listener objects built with this activity. Ticking a row flips that goods' checked flag, redraws
 * the row and calls vm.updateTotalPrice, while the quantity buttons send a signed change of one to
 * vm.updateCart. observeLiveData ties four view-model streams to observers for the list, the
 * total, deletions and count changes, and a payChanged event closes the screen.
 */
package com.yzq.shop_module.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.core.event.EventMessage
import shop.ui.listener.CartCheckAllListener
import shop.ui.listener.CartCheckoutClickListener
import shop.ui.listener.CartEditClickListener
import shop.ui.listener.CartListObserver
import shop.ui.listener.CartRefreshObserver
import shop.ui.listener.CartReloadObserver
import shop.ui.listener.CartTotalPriceObserver
import app.common.init
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.shop.response.Goods
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.shop_module.R
import com.yzq.shop_module.adapter.CartListAdapter
import com.yzq.shop_module.view_model.ShopViewModel
import kotlinx.android.synthetic.main.activity_cart_list.*

class CartListActivity : BaseMvvmActivity<ShopViewModel>(), BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {
    lateinit var cartListAdapter: CartListAdapter

    // Starts false and is never changed inside this class; the listener objects built in initView
    // receive this activity and can reach it because it is public.
    var isEditMode = false
    // Starts true; this class neither reads nor changes it.
    var isFirstLoad = true

    override fun getLayoutId(): Int = R.layout.activity_cart_list

    override fun initData() {
        super.initData()
        vm.loadGoodsList()
    }

    override fun onEventMainThread(eventMsg: EventMessage) {
        // Only the payChanged tag closes the screen; every other event is ignored.
        if (eventMsg.tag == "payChanged") finish()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Read before the id check, so every child click casts its row to Goods, even when no
        // branch below matches.
        val goods = cartListAdapter.data[position] as Goods
        when (view?.id) {
            // A tap on the check icon acts as a tap on the row: flag, row and total follow.
            R.id.iv_check -> onItemClick(adapter, view, position)

            R.id.tv_reduce -> {
                // Example: with carNum 1 a toast is shown and no request is made; with carNum 2
                // updateCart is called with -1.
                if (goods.carNum == 1) {
                    ToastUtils.showShort("数量在至少为1")
                    return
                }
                vm.updateCart(goods.carId, goods.gid, -1)
            }

            R.id.tv_add -> {
                // No upper limit is checked here; each tap sends +1.
                vm.updateCart(goods.carId, goods.gid, 1)
            }
        }
    }

    override fun initView() {
        // The !! throws if goodsList has no value when initView runs; the adapter works on its own
        // copy of the list.
        cartListAdapter = CartListAdapter(R.layout.item_cart_layout, vm.goodsList.value!!.toMutableList())
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, "购物车")
        recy.init(withDivider = false)
        recy.adapter = cartListAdapter
        cartListAdapter.setOnItemChildClickListener(this)
        cartListAdapter.setOnItemClickListener(this)
        tv_edit.setOnClickListener(CartEditClickListener(this))
        tv_bottom_sure.setOnClickListener(CartCheckoutClickListener(this))
        layout_select_all.setOnClickListener(CartCheckAllListener(this))
    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun observeLiveData() {
        vm.apply {
            goodsList.observe(this@CartListActivity, CartListObserver(this@CartListActivity))
            totalPrice.observe(this@CartListActivity, CartTotalPriceObserver(this@CartListActivity))
            delete.observe(this@CartListActivity, CartRefreshObserver(this@CartListActivity))
            cartCountChange.observe(this@CartListActivity, CartReloadObserver(this@CartListActivity))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val goods = cartListAdapter.data[position] as Goods
        goods.checked = !goods.checked
        // Only this row is redrawn, after its flag has been flipped, so it shows the new state.
        cartListAdapter.notifyItemChanged(position)
        vm.updateTotalPrice()
    }
}

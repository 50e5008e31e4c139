/*
 * Shows the user's saved addresses in a list and lets them pick one or open it for editing.
 * initView builds the adapter from the current value of the view model's addressList, and
 * observeLiveData binds AddressListObserver and AddressListRefreshObserver to addressList and
 * resultLiveData. A row tap puts that address into vm.address, marks it default and calls
 * saveAddress, while the edit icon routes to /shop/editAddress with the address as a parcelable.
 * Bus events either close the screen after a save-and-use or reload the list.
 */
package com.yzq.shop_module.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.constant.ParamKeys
import app.core.event.EventMessage
import shop.ui.listener.AddressListObserver
import shop.ui.listener.AddressListRefreshObserver
import shop.ui.listener.EditAddressClickListener
import app.common.init
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.shop.response.Address
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.shop_module.R
import com.yzq.shop_module.adapter.AddressListAdapter
import com.yzq.shop_module.view_model.AddressViewModel
import kotlinx.android.synthetic.main.activity_address_list.*

class AddressListActivity : BaseMvvmActivity<AddressViewModel>(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    // Set in initView; both click callbacks read rows from its data, so no click can be handled
    // before initView has run.
    lateinit var addressAdapter: AddressListAdapter

    override fun getLayoutId(): Int = R.layout.activity_address_list

    override fun initData() {
        vm.loadAddresses()
    }

    override fun onEventMainThread(eventMsg: EventMessage) {
        // Tags are matched as exact strings; any other tag is ignored.
        when (eventMsg.tag) {
            "saveAndUseAddress" -> finish()

            "refreshAddressList" -> vm.loadAddresses()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast runs on every child click, before the view id is checked; only a click on the
        // edit icon then leads anywhere.
        val address = addressAdapter.data[position] as Address
        if (view?.id == R.id.iv_edit_address_icon) {
            ARouter.getInstance().build("/shop/editAddress")
                .withParcelable(ParamKeys.instance.address, address)
                .navigation()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val address = addressAdapter.data[position] as Address
        vm.address = address
        vm.address.defaultStatus = 1
        // defaultStatus is set to 1 before saving, so the request sees the new default flag.
        vm.saveAddress()
    }

    override fun initView() {
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, "地址选择")
        // The !! throws a NullPointerException if addressList has no value when initView runs;
        // toMutableList hands the adapter its own new list, so later changes to the LiveData's
        // list do not reach the adapter by themselves.
        addressAdapter = AddressListAdapter(R.layout.item_address_list_layout, vm.addressList.value!!.toMutableList())
        addressAdapter.setOnItemClickListener(this)
        addressAdapter.setOnItemChildClickListener(this)
        recy.init()
        recy.adapter = addressAdapter
        // Passed as it is rather than built with this activity, unlike the listeners in the other
        // screens.
        tv_add_address.setOnClickListener(EditAddressClickListener)
    }

    override fun getViewModelClass(): Class<AddressViewModel> = AddressViewModel::class.java

    override fun observeLiveData() {
        vm.run {
            // Both observers receive this activity and are bound to its lifecycle, so they stop
            // getting values once it is destroyed.
            addressList.observe(this@AddressListActivity, AddressListObserver(this@AddressListActivity))
            resultLiveData.observe(this@AddressListActivity, AddressListRefreshObserver(this@AddressListActivity))
        }
    }
}

/*
 * Lets the user edit a shipping address held in the view model. initArgs loads the Address from
 * the launching bundle, initData copies its fields into the form, and the city picker writes
 * province, city and district straight back into vm.address. saveAddress validates the form,
 * copies the remaining fields into the same object and asks the view model to save it. vm.address
 * is the state every method reads or writes, so initArgs must have set it before initData,
 * saveAddress or the picker touch it.
 */
package com.yzq.shop_module.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import shop.ui.listener.DeleteAddressClickListener
import shop.ui.listener.EditAddressSavedObserver

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import app.constant.ParamKeys

import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.yzq.common.data.shop.response.Address
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.lib_widget.HorizontalEditView
import com.yzq.lib_widget.HorizontalTextView
import com.yzq.shop_module.R
import com.yzq.shop_module.view_model.AddressViewModel

/**
 * Edits the Address held by the view model. The screen closes, and the address lists reload, once
 * resultLiveData emits after a save or a delete.
 */
class EditAddressActivity : BaseMvvmActivity<AddressViewModel>() {

    override fun getContentLayoutId() = R.layout.activity_edit_address

    /**
     * Created and configured once in initWidget. showCityPicker relies on that setup and attaches
     * a fresh selection listener each time it opens the picker.
     */
    private lateinit var cityPicker: JDCityPicker

    override fun initData() {
        super.initData()
        (findViewById<View>(R.id.het_name) as HorizontalEditView).setContent(vm.address.name)
        (findViewById<View>(R.id.het_tel) as HorizontalEditView).setContent(vm.address.mobile)
        updateCityText()
        (findViewById<View>(R.id.het_detail_address) as HorizontalEditView).setContent(vm.address.address)
        // Only a defaultStatus of exactly 1 checks the switch, and any other value leaves it
        // unchecked. saveAddress writes back 1 or 0.
        if (vm.address.defaultStatus == 1) {
            (findViewById<View>(R.id.switch_default) as SwitchCompat).isChecked = true
        } else {
            (findViewById<View>(R.id.switch_default) as SwitchCompat).isChecked = false
        }
    }

    override fun initWidget() {
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, "地址编辑")

        cityPicker = JDCityPicker()
        val cityConfig = JDCityConfig.Builder().build()
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS)
        cityPicker.init(this)
        cityPicker.setConfig(cityConfig)

        (findViewById<View>(R.id.htv_city) as HorizontalTextView).setOnClickListener {
            showCityPicker()
        }

        (findViewById<View>(R.id.tv_save_and_use) as TextView).setOnClickListener {
            saveAddress()
        }

        (findViewById<View>(R.id.tv_delete) as TextView).setOnClickListener(DeleteAddressClickListener(this))

        // a new address (id 0) cannot be deleted
        if (vm.address.id == 0) {
            (findViewById<View>(R.id.tv_delete) as TextView).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.tv_delete) as TextView).visibility = View.VISIBLE
        }
    }

    override fun getViewModelClass(): Class<AddressViewModel> = AddressViewModel::class.java

    override fun observeViewModel() {
        vm.resultLiveData.observe(this, EditAddressSavedObserver<Any>(this))
    }

    fun saveAddress() {
        val name = (findViewById<View>(R.id.het_name) as HorizontalEditView).getContent()
        val tel = (findViewById<View>(R.id.het_tel) as HorizontalEditView).getContent()
        val address = (findViewById<View>(R.id.het_detail_address) as HorizontalEditView).getContent()
        // Checks run in form order: name, phone, region, then detail. The first failure shows a
        // toast and returns, so vm.address stays unchanged until every check passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("收货人不能为空")
            return
        }
        // mobile number format check
        if (!RegexUtils.isMobileExact(tel)) {
            ToastUtils.showShort("请输入正确的手机号码")
            return
        }
        // The region is checked on vm.address rather than on a form field, because only the city
        // picker sets it.
        if (TextUtils.isEmpty(vm.address.city)) {
            ToastUtils.showShort("请选择所在区域")
            return
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("详细地址不能为空")
            return
        }
        // Only name, phone, detail and the default flag are copied here. Province, city and
        // district were already written by the picker.
        vm.address.name = name
        vm.address.mobile = tel
        vm.address.address = address
        vm.address.defaultStatus = if ((findViewById<View>(R.id.switch_default) as SwitchCompat).isChecked) 1 else 0
        vm.saveAddress()

    }

    fun updateCityText() {
        // The label is cleared only when both city and district are empty. Otherwise it reads
        // city/district, prefixed with the province when one is set. Province A, city B and
        // district C give A/B/C, and with no province the label is just B/C.
        if (TextUtils.isEmpty(vm.address.city) && TextUtils.isEmpty(vm.address.district)) {
            (findViewById<View>(R.id.htv_city) as HorizontalTextView).setContent("")
        } else {
            var content = vm.address.city + "/" + vm.address.district
            if (!TextUtils.isEmpty(vm.address.province))
                content = vm.address.province + "/" + content
            (findViewById<View>(R.id.htv_city) as HorizontalTextView).setContent(content)
        }
    }

    fun showCityPicker() {
        // hide the soft keyboard before the picker shows
        KeyboardUtils.hideSoftInput(this)
        cityPicker.setOnCityItemClickListener(object :
            OnCityItemClickListener() {
            override fun onSelected(
                province: ProvinceBean?,
                city: CityBean?,
                district: DistrictBean?
            ) {
                super.onSelected(province, city, district)
                // A selection without a city or district is ignored, which leaves the previous
                // region and label unchanged.
                if (city == null || district == null) return
                vm.address.province = province!!.name
                vm.address.city = city.name
                // The district id is converted to an Int for districtCode, while the names fill
                // the fields that updateCityText joins into the label.
                vm.address.districtCode = district.id.toInt()
                vm.address.district = district.name
                updateCityText()
            }

            override fun onCancel() {
                super.onCancel()
            }
        })
        cityPicker.showCityPicker()
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        bundle?.run {
            // The bundle must carry an Address under ParamKeys.address, and the !! throws if it is
            // absent. With no bundle at all, vm.address keeps whatever the view model already
            // held.
            vm.address = getParcelable<Address>(ParamKeys.address)!!
        }
    }
}

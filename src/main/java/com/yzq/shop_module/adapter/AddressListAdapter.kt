/*
 * Binds each Address to a row. A checked or unchecked icon comes from defaultStatus, with a
 * "name,mobile" line and an address line that joins province, city, district and address with
 * spaces. Taps on the edit icon go to the adapter's child-click listener.
 */
package com.yzq.shop_module.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.shop.response.Address
import com.yzq.shop_module.R

/**
 * @description 收货地址列表适配器
 */
class AddressListAdapter(@LayoutRes layoutResId: Int, data: MutableList<Address>) : BaseQuickAdapter<Address, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Address) {
        val checkIv = helper.getView<AppCompatImageView>(R.id.iv_check)
        // Only 1 counts as the default address; any other value shows the unchecked icon.
        if (item.defaultStatus == 1) {
            ImageLoader.display(checkIv, R.drawable.ic_checked)
        } else {
            ImageLoader.display(checkIv, R.drawable.ic_unchecked)
        }
        helper.setText(R.id.tv_name_and_tel, "${item.name},${item.mobile}")
        helper.setText(R.id.tv_address, "${item.province} ${item.city} ${item.district} ${item.address}")
        helper.addOnClickListener(R.id.iv_edit_address_icon)
    }
}

/*
 * Holds the state for address screens: a working Address, plus a list LiveData and a result
 * LiveData, each built lazily from a factory object. Each action starts its suspending body
 * through the base class's launch. addressList exposes the private list LiveData.
 */
package com.yzq.shop_module.view_model

import androidx.lifecycle.MutableLiveData
import app.shop.viewmodel.loadAddressList
import app.shop.viewmodel.AddressListLiveDataFactory
import app.shop.viewmodel.deleteAddress
import app.shop.viewmodel.ObjectLiveDataFactory
import app.shop.viewmodel.submitAddressContinuation
import com.yzq.common.data.shop.response.Address
import com.yzq.common.view_model.ApiServiceViewModel

class AddressViewModel : ApiServiceViewModel() {

    var address = Address()
    /**
     * Built on first access through AddressListLiveDataFactory and read from outside only via
     * addressList.
     */
    private val addressListLiveData: MutableLiveData<List<Address>> by lazy(AddressListLiveDataFactory)
    val resultLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataFactory)

    fun removeAddress() {
        launch { deleteAddress() }
    }

    fun loadAddresses() {
        launch { loadAddressList() }
    }

    fun saveAddress() {
        launch { submitAddressContinuation() }
    }

    val addressList: MutableLiveData<List<Address>> get() = addressListLiveData

}

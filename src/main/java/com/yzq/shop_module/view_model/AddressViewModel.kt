package com.yzq.shop_module.view_model

import androidx.lifecycle.MutableLiveData
import app.shop.viewmodel.AddressListCoroutine
import app.shop.viewmodel.AddressListLiveDataFactory
import app.shop.viewmodel.DeleteAddressCoroutine
import app.shop.viewmodel.ObjectLiveDataFactory
import app.shop.viewmodel.SubmitAddressContinuation
import com.yzq.common.data.shop.response.Address
import com.yzq.common.view_model.ApiServiceViewModel

class AddressViewModel : ApiServiceViewModel() {

    private var address = Address()
    /**
     * Created on first access by the lazy initializer, which runs once under synchronization.
     */
    private val addressListLiveData: MutableLiveData<List<Address>> by lazy(AddressListLiveDataFactory)
    private val resultLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataFactory)

    fun loadAddresses() {
        launch(DeleteAddressCoroutine(this))
    }

    fun saveAddress() {
        launch(AddressListCoroutine(this))
    }

    fun loadDefaultAddress() {
        launch(SubmitAddressContinuation(this))
    }

    /**
     * A plain field, not LiveData, so changing it notifies no observer.
     */
    fun setAddress(value: Address) {
        address = value
    }

    fun getAddress() = address

    fun getAddressList(): MutableLiveData<List<Address>> {
        return addressListLiveData
    }

    fun getResultLiveData(): MutableLiveData<Any> {
        return resultLiveData
    }

}

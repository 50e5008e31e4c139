/*
 * Creates a new address-list LiveData with no initial value on each call.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.shop.response.Address

object AddressListLiveDataSupplier : () -> MutableLiveData<List<Address>> {
    override fun invoke(): MutableLiveData<List<Address>> {
        return MutableLiveData()
    }
}

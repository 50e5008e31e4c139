/*
 * Creates a new single-address LiveData with no initial value on each call.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.shop.response.Address

object AddressLiveDataSupplier : () -> MutableLiveData<Address> {
    override fun invoke(): MutableLiveData<Address> {
        return MutableLiveData()
    }
}

/*
 * Supplies a new MutableLiveData for address lists that starts as an empty list rather than null.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.shop.response.Address

object AddressListLiveDataFactory : () -> MutableLiveData<List<Address>> {
    override fun invoke(): MutableLiveData<List<Address>> {
        return MutableLiveData(mutableListOf())
    }
}

/*
 * Creates a new confirm-orders LiveData with no initial value on each call.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.shop.response.RespConfirmOrders

object ConfirmOrdersLiveDataSupplier : () -> MutableLiveData<RespConfirmOrders> {
    override fun invoke(): MutableLiveData<RespConfirmOrders> {
        return MutableLiveData()
    }
}

/*
 * Creates a new MutableLiveData for a list of OrderDetail with no starting value rather than an
 * empty list.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.shop.response.OrderDetail

object OrderListLiveDataFactory : () -> MutableLiveData<List<OrderDetail>> {
    override fun invoke(): MutableLiveData<List<OrderDetail>> {
        return MutableLiveData()
    }
}

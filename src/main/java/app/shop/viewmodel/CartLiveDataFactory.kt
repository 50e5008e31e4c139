/*
 * Each call yields a separate MutableLiveData of goods that starts as an empty list, never null.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.shop.response.Goods

object CartLiveDataFactory : () -> MutableLiveData<List<Goods>> {
    override fun invoke(): MutableLiveData<List<Goods>> {
        return MutableLiveData(mutableListOf())
    }
}

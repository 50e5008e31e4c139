/*
 * Creates a new MutableLiveData for a single Goods that holds null until assigned.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.shop.response.Goods

object GoodsLiveDataFactory : () -> MutableLiveData<Goods> {
    override fun invoke(): MutableLiveData<Goods> {
        return MutableLiveData()
    }
}

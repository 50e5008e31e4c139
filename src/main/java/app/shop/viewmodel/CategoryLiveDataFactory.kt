/*
 * Returns a new MutableLiveData for category items with no initial value, so it reads null until
 * set.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import app.shop.model.GoodsItem

object CategoryLiveDataFactory : () -> MutableLiveData<List<GoodsItem>> {
    override fun invoke(): MutableLiveData<List<GoodsItem>> {
        return MutableLiveData()
    }
}

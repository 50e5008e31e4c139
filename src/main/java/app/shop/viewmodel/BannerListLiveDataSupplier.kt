/*
 * Creates a new banner-list LiveData that starts as an empty list, never null.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.Banner

object BannerListLiveDataSupplier : () -> MutableLiveData<List<Banner>> {
    override fun invoke(): MutableLiveData<List<Banner>> {
        return MutableLiveData<List<Banner>>(ArrayList<Banner>())
    }
}

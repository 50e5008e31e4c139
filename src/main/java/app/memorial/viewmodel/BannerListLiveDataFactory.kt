/*
 * Each call supplies a new banner-list LiveData that starts with an empty list rather than no
 * value.
 */
package app.memorial.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.Banner

object BannerListLiveDataFactory : () -> MutableLiveData<List<Banner>> {
    override fun invoke(): MutableLiveData<List<Banner>> {
        return MutableLiveData(ArrayList())
    }
}

/*
 * Creates a fresh, empty MutableLiveData for banner lists on every invocation.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.Banner

object BannerLiveDataFactory : () -> MutableLiveData<List<Banner>> {
    override fun invoke() = MutableLiveData<List<Banner>>()
}

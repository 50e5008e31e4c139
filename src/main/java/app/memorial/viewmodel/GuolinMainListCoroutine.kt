/*
 * Coroutine body that fetches the hall data once, then sets banners, the model's vip flag and the
 * transformed items, in that order.
 */
package app.memorial.viewmodel

import com.yzq.module_guolin.viewmodel.MemorialHallViewModel
import kotlinx.coroutines.CoroutineScope

class GuolinMainListCoroutine(
    private val model: MemorialHallViewModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val entity = model.apiService.getMemorialHall()
        model.bannerLiveData.value = entity.bs
        // The same isVip value goes to setVip and to the transform below, so both follow one
        // response.
        model.setVip(entity.isVip)
        model.itemsLiveData.value =
            model.repository.transform(entity.categorys, entity.isVip)
    }

}

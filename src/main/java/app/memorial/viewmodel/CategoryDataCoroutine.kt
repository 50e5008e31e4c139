/*
 * Coroutine body that loads one category by id and publishes the transformer's combined result to
 * the model's categories LiveData.
 */
package app.memorial.viewmodel

import com.yzq.module_guolin.viewmodel.MemoryCategoryViewModel
import kotlinx.coroutines.CoroutineScope

class CategoryDataCoroutine(
    private val model: MemoryCategoryViewModel,
    private val categoryId: String,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entity = model.apiService.getMemoryCategory(categoryId)

        // Four fields of the single response go to the transformer together; assigning value must
        // happen on the main thread.
        model.categoriesLiveData.value = model.categoryRepository.transform(
            entity.cs,
            entity.detail,
            entity.type,
            entity.details
        )
    }
}

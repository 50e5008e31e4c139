/*
 * Extends the memorial hall view model with a category repository and category item LiveData while
 * keeping all the inherited hall state. A category is loaded by its id through
 * CategoryDataCoroutine.
 */
package com.yzq.module_guolin.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.api.ApiServiceModel
import app.memorial.entity.MemorialHallChildEntity
import app.transform.MemoryCategoryTransformer
import app.memorial.viewmodel.CategoryDataCoroutine
import app.memorial.viewmodel.CategoryItemsLiveDataFactory
import app.memorial.viewmodel.CategoryRepositoryFactory

/**
 *  记忆分类视图模型
 */

class MemoryCategoryViewModel : MemorialHallViewModel() {

    val categoryRepository: MemoryCategoryTransformer by lazy(
        CategoryRepositoryFactory
    )
    val categoriesLiveData: MutableLiveData<List<MemorialHallChildEntity>> by lazy(
        CategoryItemsLiveDataFactory
    )

    fun loadCategory(categoryId: String) {
        launchRequest(
            CategoryDataCoroutine(
                this, categoryId
            )
        )
    }

    companion object {
        fun MemoryCategoryViewModel.apiService(): ApiServiceModel {
            return apiService
        }

        /**
         * Returns categoryRepository, not the inherited repository property, even though the
         * parent's companion declares an extension with the same name.
         */
        fun MemoryCategoryViewModel.repository(): MemoryCategoryTransformer {
            return categoryRepository
        }


    }
}

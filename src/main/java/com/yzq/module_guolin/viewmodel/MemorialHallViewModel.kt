/*
 * Keeps the memorial hall main page's state: a lazily built repository, banner and item LiveData,
 * a page index and a VIP flag. loadHall hands the whole view model to GuolinMainListCoroutine. The
 * companion extensions return the repository and the inherited apiService to callers that have the
 * companion in scope. The class is open, and MemoryCategoryViewModel extends it.
 */
package com.yzq.module_guolin.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.api.ApiServiceModel
import app.memorial.entity.MemorialHallMainEntity
import app.transform.MemorialHallTransformer
import app.memorial.viewmodel.BannerListLiveDataFactory
import app.memorial.viewmodel.HallItemsLiveDataFactory
import app.memorial.viewmodel.GuolinMainListCoroutine
import app.memorial.viewmodel.HallRepositoryFactory
import com.yzq.common.data.Banner
import com.yzq.common.view_model.ApiServiceViewModel

/**
 * 纪念殿主页视图模型
 */
open class MemorialHallViewModel : ApiServiceViewModel() {
    val repository: MemorialHallTransformer by lazy(HallRepositoryFactory)
    val bannerLiveData: MutableLiveData<List<Banner>> by lazy(
        BannerListLiveDataFactory
    )
    val itemsLiveData: MutableLiveData<List<MemorialHallMainEntity>> by lazy(
        HallItemsLiveDataFactory
    )

    /**
     * Starts at 0 and is public and mutable; this class never updates it.
     */
    var pageIndex: Int = 0

    /** The hall answer's isVip: 0 = not VIP. */
    var vipStatus: Int = 0

    /**
     * Stores the value as given, with no range check.
     */
    fun setVip(isVip: Int) {
        vipStatus = isVip
    }

    /**
     * Launches GuolinMainListCoroutine with this view model as its only argument.
     */
    fun loadHall() {
        launchRequest(
            GuolinMainListCoroutine(
                this
            )
        )
    }


    companion object {

        fun MemorialHallViewModel.repository(): MemorialHallTransformer {
            return repository
        }


        fun MemorialHallViewModel.apiService(): ApiServiceModel {
            return apiService
        }
    }
}

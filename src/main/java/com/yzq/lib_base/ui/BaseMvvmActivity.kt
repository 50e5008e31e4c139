/*
 * The view model is reached from beforeContent through the no-argument initUpdateAppViewModel, and
 * further view models can be attached with registerViewModel. The observe hooks run after the
 * widget hooks, so they can bind results to views.
 */
package com.yzq.lib_base.ui

import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import app.common.NavHelper
import app.settings.ViewStateBean
import app.ui.listener2.ActivityStateObserver
import com.yzq.lib_base.view_model.BaseViewModel

/**
 * A screen with a view model: it is made before the argument hooks, and its view states are
 * shown as loading dialogs, toasts and error dialogs.
 */
abstract class BaseMvvmActivity<VM : BaseViewModel> : BaseActivity() {

    /**
     * Renames the property's JVM getter to viewModel(), since its default name would clash with
     * the getViewModel() function below.
     */
    @get:JvmName("viewModel")
    lateinit var viewModel: VM

    val vm: VM get() = viewModel

    fun getViewModel(): VM = viewModel

    abstract fun getViewModelClass(): Class<VM>

    /** Paging markers: a first load (or refresh) and a load-more request. */
    val refreshType = 0

    val loadMoreType = 1

    /**
     * These return markers, not page numbers: the start names give 0 and the next and load names
     * give 1.
     */
    fun getStartPage() = refreshType

    fun getNextPage() = loadMoreType

    fun getLoadPage() = loadMoreType

    fun firstPage() = refreshType

    fun nextPage() = loadMoreType

    fun pageSize() = 20

    open fun initViewModel() {
        // ViewModelProviders keys the instance to this activity, so a recreated screen gets the
        // same view model back and registers a fresh observer for itself.
        viewModel = ViewModelProviders.of(this).get(getViewModelClass())
        registerViewModel(viewModel)
    }

    open fun initUpdateAppViewModel() = initViewModel()

    fun registerViewModel(viewModel: BaseViewModel) {
        viewModel.viewState.observe(this, ActivityStateObserver<ViewStateBean>(this))
    }

    fun initUpdateAppViewModel(viewModel: BaseViewModel) = registerViewModel(viewModel)

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun observeLiveData() {}

    override fun beforeContent() = initUpdateAppViewModel()

    override fun afterWidgets() {
        observeViewModel()
        observeData()
        observeLiveData()
    }

    fun handleViewState(state: ViewStateBean) {
        when (state.getState()) {
            // STATE_ERROR (3) and STATE_NO_NETWORK (5) have no branch of their own and end in the
            // toast.
            BaseViewModel.STATE_LOADING -> loadingDialog.apply { message(text = state.getMessage()) }.show()
            BaseViewModel.STATE_DISMISS -> loadingDialog.dismiss()
            BaseViewModel.STATE_ERROR_DIALOG -> confirmDialog.apply { message(text = state.getMessage()) }.show()
            else -> Toast.makeText(this, state.getMessage(), Toast.LENGTH_SHORT).show()
        }
    }

    open fun navigateToLogin(message: String) {
        NavHelper.navigate(this, "/member/login")
    }
}

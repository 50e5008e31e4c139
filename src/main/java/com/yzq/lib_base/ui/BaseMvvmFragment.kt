/*
 * Creates its view model in beforeInit, the first hook after the view exists, and ties the state
 * observer to the view's lifecycle; afterInit runs both observe hooks.
 */
package com.yzq.lib_base.ui

import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import app.settings.ViewStateBean
import app.ui.listener2.FragmentStateObserver
import com.yzq.lib_base.view_model.BaseViewModel

/**
 * A tab or page with a view model, made before [initData]; its error states show as toasts.
 */
abstract class BaseMvvmFragment<VM : BaseViewModel> : BaseFragment() {

    lateinit var viewModel: VM

    val mViewModel: VM get() = viewModel

    val model: VM get() = viewModel

    abstract fun getViewModelClass(): Class<VM>

    /** Paging markers: a first load (or refresh) and a load-more request. */
    val initPage = 0

    /**
     * Load-more marker 1, also returned by nextPageNumber and nextPage, while initPage 0 marks a
     * first load.
     */
    val pageNumber = 1

    val nextPageNumber = pageNumber

    fun startPage() = initPage

    fun initialPage() = initPage

    fun nextPage() = pageNumber

    open fun observeData() {}

    open fun observeViewModel() {}

    override fun beforeInit() {
        viewModel = ViewModelProviders.of(this).get(getViewModelClass())
        // viewLifecycleOwner drops the observer in onDestroyView, so a view recreated from the
        // back stack does not add a second one.
        viewModel.viewState.observe(viewLifecycleOwner, FragmentStateObserver<ViewStateBean>(this))
    }

    override fun afterInit() {
        observeData()
        observeViewModel()
    }

    fun handleViewState(state: ViewStateBean) {
        // Loading and dismiss are ignored here; e.g. a STATE_ERROR_DIALOG (4) state shows as a
        // toast, not a dialog.
        if (state.getState() != BaseViewModel.STATE_LOADING && state.getState() != BaseViewModel.STATE_DISMISS) {
            Toast.makeText(requireContext(), state.getMessage(), Toast.LENGTH_SHORT).show()
        }
    }
}

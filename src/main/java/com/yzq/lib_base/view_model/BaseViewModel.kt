/*
 * Every request helper ends in one of two launch forms on viewModelScope, which cancels them when
 * the view model is cleared: without a message through launchLoading, with one through
 * launchLoadingDialog. The state setters use setValue, so they must be called on the main thread.
 */
package com.yzq.lib_base.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.ViewStateBean
import app.viewmodel.launch.launchLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.viewmodel.launch.launchLoading as launchLoadingCoroutine

/**
 * The base of every view model: its requests run in [viewModelScope] and report their state
 * (loading, error, no network) to the screen through [viewState].
 */
open class BaseViewModel : ViewModel() {

    companion object {
        const val STATE_LOADING = 1
        const val STATE_DISMISS = 2
        const val STATE_ERROR = 3
        const val STATE_ERROR_DIALOG = 4
        const val STATE_NO_NETWORK = 5
    }

    /**
     * One LiveData for all states: only the latest is held, and a newly active observer receives
     * it.
     */
    val viewState = MutableLiveData<ViewStateBean>()

    fun showLoading(msg: String) = viewState.setValue(ViewStateBean(STATE_LOADING, msg))

    fun dismissLoading() = viewState.setValue(ViewStateBean(STATE_DISMISS))

    fun showError(msg: String) = viewState.setValue(ViewStateBean(STATE_ERROR, msg))

    fun showErrorDialog(msg: String) = viewState.setValue(ViewStateBean(STATE_ERROR_DIALOG, msg))

    fun showNoNetwork() = viewState.setValue(ViewStateBean(STATE_NO_NETWORK, "网络不可用，请检查网络设置"))

    fun launch(coroutine: suspend CoroutineScope.() -> Unit) {
        // The top-level launchLoading is imported under another name so that it does not resolve
        // to this class's own launchLoading methods.
        viewModelScope.launch { launchLoadingCoroutine(coroutine) }
    }

    fun launch(msg: String, block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch { launchLoadingDialog(msg, block) }
    }

    /**
     * launchLoading, launchRequest and launchOnUI forward to the form without a message; the
     * overloads taking a message forward to the dialog form.
     */
    fun launchLoading(coroutine: suspend CoroutineScope.() -> Unit) = launch(coroutine)

    fun launchLoading(msg: String, block: suspend CoroutineScope.() -> Unit) = launch(msg, block)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit) = launch(block)

    fun launchLoadingRequest(resultMsg: String, block: suspend CoroutineScope.() -> Unit) = launch(resultMsg, block)

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) = launch(block)

    /**
     * The default message comes from a new ViewStateBean on each call that leaves out msg.
     */
    fun launchWithLoading(msg: String = ViewStateBean().getMessage(), block: suspend CoroutineScope.() -> Unit) = launch(msg, block)
}

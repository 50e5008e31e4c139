/*
 * Observer that forwards each emitted view state to the held fragment's handleViewState, so
 * LiveData updates drive the fragment's state handling.
 */
package app.ui.listener2

import androidx.lifecycle.Observer
import app.settings.ViewStateBean
import com.yzq.lib_base.ui.BaseMvvmFragment

class FragmentStateObserver<T>(private val fragment: BaseMvvmFragment<*>) : Observer<ViewStateBean> {
    override fun onChanged(viewState: ViewStateBean) {
        fragment.handleViewState(viewState)
    }
}

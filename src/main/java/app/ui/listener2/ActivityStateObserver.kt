/*
 * Observer that forwards each emitted view state to the held activity's handleViewState, so
 * LiveData updates drive the activity's state handling.
 */
package app.ui.listener2

import androidx.lifecycle.Observer
import app.settings.ViewStateBean
import com.yzq.lib_base.ui.BaseMvvmActivity

class ActivityStateObserver<T>(private val activity: BaseMvvmActivity<*>) : Observer<ViewStateBean> {
    override fun onChanged(viewState: ViewStateBean) {
        activity.handleViewState(viewState)
    }
}

/*
 * After a save, posts the same refreshAddressList event as the list refresh observer, carrying the
 * edited address, then closes the editor.
 */
package shop.ui.listener

import androidx.lifecycle.Observer
import app.core.event.EventBus
import app.core.event.EventMessage
import com.yzq.shop_module.activity.EditAddressActivity

class EditAddressSavedObserver<T>(private val activity: EditAddressActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        EventBus.post(
                EventMessage().setKey("refreshAddressList")
                        .setData(activity.vm.address)
        )
        activity.finish()
    }
}

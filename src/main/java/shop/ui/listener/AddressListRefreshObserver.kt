/*
 * On any change, posts a refreshAddressList event carrying the view model's current address, then
 * finishes the address list activity; the emitted value itself is ignored.
 */
package shop.ui.listener

import androidx.lifecycle.Observer
import app.core.event.EventBus
import app.core.event.EventMessage
import com.yzq.shop_module.activity.AddressListActivity

class AddressListRefreshObserver(private val activity: AddressListActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        EventBus.post(
                EventMessage().setKey("refreshAddressList")
                        .setData(activity.vm.address)
        )
        activity.finish()
    }
}

package shop.ui.listener

import com.afollestad.materialdialogs.MaterialDialog

class CartEventLambda(private val activity: DeleteAddressClickListener) : (MaterialDialog) -> Unit {
    /**
     * The dialog is ignored. Confirming deletes the address being edited.
     */
    override fun invoke(p1: MaterialDialog) {
        handleEvent(p1)
    }

    fun handleEvent(it: MaterialDialog) {
        activity.activity.vm.removeAddress()
    }
}

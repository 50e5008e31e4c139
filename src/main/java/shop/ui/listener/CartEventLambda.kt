package shop.ui.listener

import b.a.a.c_2

class CartEventLambda(private val activity: DeleteAddressClickListener) : (c_2) -> Unit {
    /**
     * The event's contents are ignored. Every event triggers a view model refresh.
     */
    override fun invoke(p1: c_2) {
        handleEvent(p1)
    }

    fun handleEvent(it: c_2) {
        activity.activity.viewModel.refresh()
    }
}

/*
 * Creates a new Boolean LiveData that starts as false, not null.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData

object BooleanLiveDataSupplier : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>(false)
    }
}

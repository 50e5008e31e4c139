/*
 * Creates a new Double LiveData that starts at 0.0, not null.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData

object DoubleLiveDataSupplier : () -> MutableLiveData<Double> {
    override fun invoke(): MutableLiveData<Double> {
        return MutableLiveData<Double>(0.0)
    }
}

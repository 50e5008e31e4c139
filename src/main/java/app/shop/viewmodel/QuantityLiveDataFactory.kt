/*
 * Creates a new MutableLiveData<Int> for quantities that starts at 1 rather than null.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData

object QuantityLiveDataFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(1)
    }
}

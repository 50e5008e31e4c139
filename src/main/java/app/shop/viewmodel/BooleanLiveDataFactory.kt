/*
 * Creates a new MutableLiveData<Boolean> on each call, starting at false instead of null.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData

object BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}

/*
 * Creates a new untyped LiveData with no initial value on every call.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData

object ObjectLiveDataInitializer : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}

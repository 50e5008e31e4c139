/*
 * Creates a new untyped LiveData with no initial value per call.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData

object ObjectLiveDataFactory2 : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}

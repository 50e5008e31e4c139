/*
 * Creates a new untyped LiveData with no initial value on each call.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData

object ObjectLiveDataCreator : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}

/*
 * Returns a new untyped MutableLiveData<Any> with no initial value on each call.
 */
package app.shop.viewmodel

import androidx.lifecycle.MutableLiveData

object ObjectLiveDataFactory : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> {
        return MutableLiveData()
    }
}

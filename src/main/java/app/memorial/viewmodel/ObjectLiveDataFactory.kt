/*
 * Each call yields a new untyped LiveData that starts with no value.
 */
package app.memorial.viewmodel

import androidx.lifecycle.MutableLiveData

object ObjectLiveDataFactory : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}

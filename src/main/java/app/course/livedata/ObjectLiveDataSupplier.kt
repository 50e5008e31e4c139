/*
 * Each call creates a new empty MutableLiveData that accepts any value type.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData

object ObjectLiveDataSupplier : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}

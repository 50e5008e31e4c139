/*
 * Function object that returns a new, empty MutableLiveData of Any each time it is invoked.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData

object AnyLiveDataProvider : () -> MutableLiveData<Any> {
    override fun invoke() = MutableLiveData<Any>()
}

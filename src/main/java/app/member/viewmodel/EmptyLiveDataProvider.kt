/*
 * Each call builds a new untyped LiveData that holds no value yet.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData

object EmptyLiveDataProvider : () -> MutableLiveData<Any> {

	override fun invoke() = MutableLiveData<Any>()

}

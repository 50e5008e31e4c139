/*
 * Each call returns a fresh untyped LiveData, and observers see nothing until a value is set.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData

object GenericLiveDataProvider : () -> MutableLiveData<Any> {

	override fun invoke() = MutableLiveData<Any>()

}

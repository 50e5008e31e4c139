/*
 * Each call builds a new boolean LiveData that already holds false.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData

object BooleanLiveDataProvider : () -> MutableLiveData<Boolean> {

	override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

}

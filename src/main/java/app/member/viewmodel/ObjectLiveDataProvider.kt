/*
 * Factory for an empty mutable LiveData accepting values of any type.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData

@Suppress("FunctionName")
fun ObjectLiveDataProvider() = MutableLiveData<Any>()

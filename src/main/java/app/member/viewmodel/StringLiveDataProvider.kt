/*
 * Factory for an empty mutable LiveData holding string values.
 */
package app.member.viewmodel

import androidx.lifecycle.MutableLiveData

@Suppress("FunctionName")
fun StringLiveDataProvider() = MutableLiveData<String>()

/*
 * Each invocation returns a new, empty MutableLiveData for string lists.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData

object StringListLiveDataFactory : () -> MutableLiveData<List<String>> {
    override fun invoke() = MutableLiveData<List<String>>()
}

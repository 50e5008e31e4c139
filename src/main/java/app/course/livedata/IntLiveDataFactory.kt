/*
 * Each invocation yields a new MutableLiveData of Int with no value.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData

object IntLiveDataFactory: () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData<Int>()
}

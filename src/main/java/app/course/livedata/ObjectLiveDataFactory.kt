/*
 * Each call returns a new, empty LiveData that accepts any value.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData

val objectLiveDataFactory = {
    MutableLiveData<Any>()
}

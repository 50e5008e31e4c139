package app.course.livedata

import androidx.lifecycle.MutableLiveData

// Creates a fresh LiveData on every call
object ObjectLiveDataProvider : () -> MutableLiveData<Any?> {
    /**
     * Values are typed Any?, so observers must cast what they receive.
     */
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData<Any?>()
    }
}

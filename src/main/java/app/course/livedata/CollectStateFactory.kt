package app.course.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Each call makes a new holder starting at false, never shared.
 */
val collectStateFactory = { MutableLiveData<Boolean>(false) }

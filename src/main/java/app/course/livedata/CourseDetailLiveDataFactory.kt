/*
 * Each call returns a new, empty LiveData that holds a Course.
 */
package app.course.livedata

import androidx.lifecycle.MutableLiveData
import com.yzq.common.data.course.response.Course

val courseDetailLiveDataFactory = { MutableLiveData<Course>() }

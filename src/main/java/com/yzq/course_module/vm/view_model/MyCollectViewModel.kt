/*
 * Holds the favourites list in a LiveData made on first access, and starts its request on the base
 * launcher by building the coroutine object with this view model and invoking it at once.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.MyCollectCoursesCoroutine
import com.yzq.common.data.course.response.Course

/**
 * 我的收藏: pages by the server's lastId cursor.
 */
class MyCollectViewModel : LastIdPagingViewModel() {

    val collectLiveData: MutableLiveData<List<Course>> by lazy { MutableLiveData<List<Course>>() }

    fun fetchCourses() {
        launch { MyCollectCoursesCoroutine(this@MyCollectViewModel)() }
    }
}

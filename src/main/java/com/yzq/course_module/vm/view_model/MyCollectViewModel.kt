package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.MyCollectCoursesCoroutine
import com.yzq.common.data.course.response.Course
import com.yzq.common.view_model.ApiServiceViewModel

/**
 * 我的收藏: pages by the server's lastId cursor.
 */
class MyCollectViewModel : ApiServiceViewModel() {

    var page = 0

    val pageSize = 10

    var lastId: Int
        get() = page
        set(value) {
            page = value
        }

    val collectLiveData: MutableLiveData<List<Course>> by lazy { MutableLiveData<List<Course>>() }

    fun fetchCourses() {
        launch { MyCollectCoursesCoroutine(this@MyCollectViewModel)() }
    }
}

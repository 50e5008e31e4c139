package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.RecommendCoursesCoroutine
import com.yzq.common.data.course.response.Course
import com.yzq.common.view_model.ApiServiceViewModel

/**
 * 本周推荐: pages by the server's lastId cursor.
 */
class RecommentCourseViewModel : ApiServiceViewModel() {

    var page = 0

    val pageSize = 10

    var lastId: Int
        get() = page
        set(value) {
            page = value
        }

    val recommendLiveData: MutableLiveData<List<Course>> by lazy { MutableLiveData<List<Course>>() }

    val recommendCoursesLiveData get() = recommendLiveData

    fun loadRecommendCourses() {
        launch { RecommendCoursesCoroutine(this@RecommentCourseViewModel)() }
    }
}

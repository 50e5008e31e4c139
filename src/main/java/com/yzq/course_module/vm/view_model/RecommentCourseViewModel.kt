/*
 * Starts the recommendation request on the base launcher by building the coroutine object with
 * this view model and calling it.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.RecommendCoursesCoroutine
import com.yzq.common.data.course.response.Course

/**
 * 本周推荐: pages by the server's lastId cursor.
 */
class RecommentCourseViewModel : LastIdPagingViewModel() {

    val recommendLiveData: MutableLiveData<List<Course>> by lazy { MutableLiveData<List<Course>>() }

    /**
     * Returns recommendLiveData itself, not a copy, so both names observe the same values.
     */
    val recommendCoursesLiveData get() = recommendLiveData

    fun loadRecommendCourses() {
        launch { RecommendCoursesCoroutine(this@RecommentCourseViewModel)() }
    }
}

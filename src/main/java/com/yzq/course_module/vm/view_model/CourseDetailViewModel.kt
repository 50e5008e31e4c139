/*
 * Loads one course's details, shares the course, toggles its collected state and reports playback.
 * Each action runs as a coroutine that is given this view model along with its own argument.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.CollectCourseCoroutine
import app.course.livedata.CourseDetailCoroutine
import app.course.livedata.ShareCourseCoroutine
import app.course.livedata.UpdatePlayCoroutine
import com.yzq.common.data.course.response.Course
import com.yzq.common.view_model.ApiServiceViewModel

class CourseDetailViewModel : ApiServiceViewModel() {

    /**
     * The course id starts empty and should be set before loadCourse is called, because the
     * coroutine receives this view model.
     */
    var courseId = ""

    val courseLiveData: MutableLiveData<Course> by lazy {
        //课程详情liveData
        MutableLiveData<Course>()
    }

    val statusLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 加载课程详情
     */
    fun loadCourse(noLoading: Boolean = true) {
        // noLoading defaults to true and is passed straight to the coroutine.
        launch { CourseDetailCoroutine(this@CourseDetailViewModel, noLoading)() }
    }


    /**
     * The scene value is passed through unchanged to ShareCourseCoroutine.
     */
    fun shareCourse(scene: Int) {
        launch { ShareCourseCoroutine(this@CourseDetailViewModel, scene)() }
    }


    /**
     * 课程收藏
     */
    fun updateCollect(collect: Boolean) {
        // The new collected state is passed as given; this method does not flip the current value.
        launch(
            coroutine = { CollectCourseCoroutine(
                this@CourseDetailViewModel,
                collect
            )() }
        )
    }

    /**
     *更新课程观看记录
     */
    fun updatePlay(memId: Int) {
        // The member id is passed to UpdatePlayCoroutine with this view model.
        launch(
            { UpdatePlayCoroutine(this@CourseDetailViewModel, memId)() }
        )
    }

}

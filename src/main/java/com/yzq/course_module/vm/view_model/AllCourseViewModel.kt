/*
 * Holds the full course list and its paging values, and loads them through AllCourseCoroutine,
 * which is given this view model.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.AllCourseCoroutine
import com.yzq.common.data.course.response.Course
import com.yzq.common.view_model.ApiServiceViewModel

class AllCourseViewModel : ApiServiceViewModel() {

    val courseList: MutableLiveData<List<Course>> by lazy {
        //课程列表liveData
        MutableLiveData<List<Course>>()
    }

    /**
     * Requests ask for 20 courses per page, and page starts at 0.
     */
    val pageSize: Int = 20

    var page: Int = 0

    /**
     * 获取全部课程
     */
    fun fetchCourses() {
        launch(
            coroutine = { AllCourseCoroutine(this@AllCourseViewModel)() }
        )
    }
}

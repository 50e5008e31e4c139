/*
 * Holds the state for one course category (tab and category indexes, ids and page size) and loads
 * its mixed course list through CourseCategoryCoroutine. The coroutine receives this view model,
 * so the fields must be set before fetchMultipleCourses is called.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.repo.CourseTransformer
import app.course.livedata.CourseCategoryCoroutine
import com.yzq.common.view_model.ApiServiceViewModel
import com.yzq.course_module.data.MultipleCourseEntity

class CourseCategoryModel : ApiServiceViewModel() {

    val multipleCourseLiveData: MutableLiveData<List<MultipleCourseEntity>> by lazy {
        MutableLiveData<List<MultipleCourseEntity>>()
    }

    /**
     * 得到课程列表的数据仓库
     */
    val repository: CourseTransformer by lazy { CourseTransformer() }

    /**
     * Only this class can replace the LiveData object, but its value starts as false and can be
     * changed by anyone holding it.
     */
    var loadingLiveData = MutableLiveData(false)
        private set

    var tabIndex: Int = 0

    var categoryIndex = 0

    /** 类别Id */
    var categoryId = "0"

    /**
     * Page size is fixed at 10 items.
     */
    val pageSize = 10

    /**
     * The category's cid, sent with each request. Starts at 0.
     */
    var cid = 0

    /**
     * 获取分类下的课程列表
     */
    fun fetchMultipleCourses() {
        // The request uses whatever categoryId, cid and indexes are set at the moment of the call.
        launch { CourseCategoryCoroutine(this@CourseCategoryModel)() }
    }
}

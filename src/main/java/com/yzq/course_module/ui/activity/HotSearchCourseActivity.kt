/*
 * Shows a single, non-paged list of hot-search courses, and tapping one opens the course detail
 * route. initData starts the fetch. Results come back on courseListLiveData to HotSearchObserver,
 * which receives this activity. No load-more listener is set, so the list shows only what that
 * observer supplies.
 */
package com.yzq.course_module.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.init
import app.constant.ParamKeys
import app.course.activity.listener.HotSearchObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R
import com.yzq.course_module.adapter.CourseAdapter
import com.yzq.course_module.vm.view_model.CourseViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.alibaba.android.arouter.launcher.ARouter

class HotSearchCourseActivity : BaseMvvmActivity<CourseViewModel>(), BaseQuickAdapter.OnItemClickListener {

    //Adapter
    val courseAdapter = CourseAdapter(R.layout.item_course_content_layout, mutableListOf())

    override fun getLayoutId(): Int = R.layout.activity_hot_search_course

    override fun initData() {

        getViewModel().fetchHotSearchCourses()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // The position indexes the adapter data directly, and the cast throws if the row is not a
        // Course.
        val item = courseAdapter.data[position] as Course

        // Passes the course id and title under the same keys the question and skill screens read.
        ARouter.getInstance()
            .build("/course/courseDetail")
            .withInt(ParamKeys.courseId, item.courseId)
            .withString("courseTitle", item.title)
            .navigation()
    }

    override fun initWidget() {
        super.initWidget()
        initHeader(findViewById(R.id.iv_back), findViewById(R.id.tv_title), "热搜课程")
        findViewById<RecyclerView>(R.id.recy).init()
        findViewById<RecyclerView>(R.id.recy).adapter = courseAdapter
        courseAdapter.setOnItemClickListener(this)
    }

    override fun getViewModelClass(): Class<CourseViewModel> = CourseViewModel::class.java

    override fun observeViewModel() {

        getViewModel().apply {
            // The observer is bound to this activity's lifecycle and gets the activity itself.
            courseListLiveData.observe(this@HotSearchCourseActivity, HotSearchObserver(this@HotSearchCourseActivity))
        }
    }

}

/*
 * Shows all courses in a paged list. The view model fetches courses at start and again on each
 * load-more request, and courseList updates go to an AllCourseObserver built with this activity.
 * Tapping a row opens the course detail screen through ARouter, passing the course id and title.
 */
package com.yzq.course_module.ui.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.init
import app.constant.ParamKeys
import app.course.activity.listener.AllCourseObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R
import com.yzq.course_module.adapter.CourseAdapter
import com.yzq.course_module.vm.view_model.AllCourseViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity

class AllCourseActivity : BaseMvvmActivity<AllCourseViewModel>(), BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    val courseAdapter = CourseAdapter(R.layout.item_course_content_layout, ArrayList())
    /**
     * Starts at getStartPage() and is replaced with getLoadPage() before each load-more fetch.
     */
    var pageIndex: Int = getStartPage()
    override fun getLayoutId(): Int {
        return R.layout.activity_all_course
    }

    override fun initData() {
        super.initData()
        // Starts the first fetch; its results arrive through the observer registered in
        // observeData.
        getViewModel().fetchCourses()
    }

    override fun initView() {
        super.initView()
        initHeader(findViewById<AppCompatImageView>(R.id.iv_back), findViewById<AppCompatTextView>(R.id.tv_title), "全部课程")
        findViewById<RecyclerView>(R.id.recy).init()
        // Load more is enabled and tied to the recycler, so scrolling to the end of the list calls
        // onLoadMoreRequested.
        with(courseAdapter) {
            setEnableLoadMore(true)
            setOnLoadMoreListener(this@AllCourseActivity, findViewById(R.id.recy))
            onItemClickListener = this@AllCourseActivity
        }

        findViewById<RecyclerView>(R.id.recy).adapter = courseAdapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes the adapter's data list; the cast throws if that item is not a Course.
        val course = courseAdapter.data[position] as Course
        ARouter.getInstance().build("/course/courseDetail")
                .withInt(ParamKeys.courseId, course.courseId)
                .withString("courseTitle", course.title)
                .navigation()
    }

    override fun onLoadMoreRequested() {
        pageIndex = getLoadPage()
        getViewModel().fetchCourses()

    }

    override fun getViewModelClass(): Class<AllCourseViewModel> {
        return AllCourseViewModel::class.java
    }

    override fun observeData() {
        getViewModel().courseList.observe(this, AllCourseObserver(this))
    }
}

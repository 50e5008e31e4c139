/*
 * Shows the paged course results for a keyword and lets the user edit and resubmit it from the
 * same page. The keyword arrives in the launch extras, is stored on the view model in initArgs,
 * and is shown in the search box in initView. searchCourses is called for the first load and for
 * each load-more. Results go through courseListLiveData to a SearchCourseObserver that is handed
 * this activity, and tapping a course opens its detail route.
 */
package com.yzq.course_module.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.common.init
import app.constant.ParamKeys
import app.course.activity.listener.FinishClickListenerList
import app.course.activity.listener.SearchCourseObserver
import app.course.activity.listener.SearchListBackClickListener
import app.course.activity.listener.SearchListSubmitClickListener
import app.course.activity.listener.SearchListTextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R
import com.yzq.course_module.adapter.CourseAdapter
import com.yzq.course_module.vm.view_model.CourseViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import kotlinx.android.synthetic.main.activity_search_course_list.*

/**
 * @desc 搜索课程列表页面
 */
class SearchCourseListActivity : BaseMvvmActivity<CourseViewModel>(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    val courseAdapter: CourseAdapter = CourseAdapter(R.layout.item_course_content_layout, arrayListOf())
    // Changed to loadMoreType before paging; it is public, so the observer holding this activity
    // can tell a load-more result from the first load.
    var loadType = refreshType

    override fun getLayoutId(): Int {
        return R.layout.activity_search_course_list
    }

    override fun initData() {
        vm.searchCourses()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes courseAdapter's data; the course id and title are passed to the detail
        // route as extras.
        val item: Course = courseAdapter.data[position]
        val postcard = ARouter.getInstance().build("/course/courseDetail")
        postcard.withInt(ParamKeys.courseId, item.courseId)
        postcard.withString("courseTitle", item.title)
        postcard.navigation()
    }

    override fun onLoadMoreRequested() {
        loadType = loadMoreType
        vm.searchCourses()
    }

    override fun initView() {
        val backView = findViewById<AppCompatImageView>(R.id.iv_back)
        val searchEt = findViewById<AppCompatEditText>(R.id.et_search)
        val searchView = findViewById<TextView>(R.id.tv_search)
        val clearIv = findViewById<AppCompatImageView>(R.id.iv_clear)

        // The clear icon starts visible because the box is filled with the keyword two lines
        // below.
        clearIv.visibility = View.VISIBLE
        backView.setOnClickListener(FinishClickListenerList(this))
        // The text is set before the watcher is added, so filling the box does not fire
        // SearchListTextWatcher.
        searchEt.setText(vm.searchKeyword)
        searchEt.addTextChangedListener(SearchListTextWatcher(this, clearIv))
        clearIv.setOnClickListener(SearchListBackClickListener(this))
        recy.init()
        courseAdapter.apply {
            setEnableLoadMore(true)
            // Binds load-more to recy, which init() has already set up; the adapter is attached to
            // it afterwards.
            setOnLoadMoreListener(this@SearchCourseListActivity, recy)
            setOnItemClickListener(this@SearchCourseListActivity)
        }
        recy.adapter = courseAdapter
        searchView.setOnClickListener(SearchListSubmitClickListener(this, searchEt))
    }

    override fun getViewModelClass() = CourseViewModel::class.java

    override fun observeData() {
        vm.courseListLiveData.observe(this, SearchCourseObserver(this))

    }

    override fun initArgs(extras: Bundle?) {
        super.initArgs(extras)
        if (extras != null) {
            // A bundle without this keyword throws here because of !!. A null bundle leaves the
            // keyword unset, and initView then fills the box from vm.searchKeyword.
            vm.searchKeyword = extras.getString(ParamKeys.keyword)!!
        }
    }
}

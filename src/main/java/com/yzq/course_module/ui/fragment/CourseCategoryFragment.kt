/*
 * One category page of the course pager. It is built with a CourseCategory, keeps it in its
 * arguments, and copies the category's fields into the view model before the first fetch. Results
 * arrive through two observers holding this fragment: one for the loading state and one for the
 * course data. Scrolling to the end advances the page counter and fetches again, and
 * pull-to-refresh goes to a listener that also holds this fragment. Taps on a course open its
 * detail screen, and taps on a category header open the sub-category screen.
 */
package com.yzq.course_module.ui.fragment

import android.view.View
import android.os.Bundle
import app.constant.ParamKeys
import app.course.fragment.listener.CourseCategoryDataObserver
import app.course.fragment.listener.CourseCategoryLoadMoreObserver
import app.course.fragment.listener.CourseCategoryRefreshListener
import app.course.fragment.listener.CourseWithCategoryAdapterProvider
import app.common.init
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.course_module.R
import com.yzq.course_module.adapter.CourseWithCategoryAdapter
import com.yzq.course_module.data.MultipleCourseEntity
import com.yzq.course_module.data.MultipleCourseEntity.CourseCategory
import com.yzq.course_module.vm.view_model.CourseCategoryModel
import com.yzq.lib_base.ui.BaseMvvmFragment
import kotlinx.android.synthetic.main.fragment_course_category_list.*

/**
 * 课程分类列表
 */
class CourseCategoryFragment() :
    BaseMvvmFragment<CourseCategoryModel>(),
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    // The category travels in the arguments, so the pager can re-create this page after a
    // configuration change or process death.
    constructor(category: CourseCategory) : this() {
        arguments = Bundle().apply { putParcelable("category", category) }
    }

    // Read from the arguments on every access rather than cached. requireArguments throws if the
    // no-arg constructor was used with no arguments set, and !! throws if the key is missing.
    private val category: CourseCategory get() = requireArguments().getParcelable("category")!!
    // Built on first access by the provider passed to lazy, then reused for the fragment's
    // lifetime.
    val adapter: CourseWithCategoryAdapter by lazy(CourseWithCategoryAdapterProvider)
    // Set on each child click. Reading it before any click throws
    // UninitializedPropertyAccessException.
    private lateinit var operationItem: MultipleCourseEntity
    // Public page counter. It starts from startPage() and moves forward through nextPage() before
    // each load-more fetch.
    var page = startPage()

    override fun initData() {
        super.initData()
        // The category in use is the one passed to the constructor, read from the arguments.
        // Everything below is derived from it before the first fetch.
        LogUtils.d("initData:==>$category")
        // The view model fields are filled in first, and then fetchMultipleCourses is called with
        // no arguments. These fields are the only input this fragment gives it.
        viewModel.tabIndex = 0
        viewModel.cid = category.cid
        // typeId is converted to a String, while cid and subTypeId are passed through as they are.
        viewModel.categoryId = category.typeId.toString()
        viewModel.categoryIndex = category.subTypeId
        viewModel.fetchMultipleCourses()
    }

    override fun initView() {
        super.initView()
        recy.init(withDivider = false)
        recy.adapter = adapter

        // Load-more is bound to recy, so the adapter calls onLoadMoreRequested when that list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recy)
        adapter.setOnItemChildClickListener(this)

        swipe_refresh_layout.setOnRefreshListener(CourseCategoryRefreshListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_category_list
    }

    override fun getViewModelClass() = CourseCategoryModel::class.java

    override fun observeData() {
        viewModel.loadingLiveData.observe(this, CourseCategoryLoadMoreObserver(this))
        viewModel.multipleCourseLiveData.observe(this, CourseCategoryDataObserver(this))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Uses the fragment's adapter, not the parameter, and casts the row. The same row serves
        // both branches: one reads its course and the other its category.
        operationItem = this.adapter.data[position] as MultipleCourseEntity
        when (view?.id) {
            R.id.layout_course -> {
                ARouter.getInstance().build("/course/courseDetail")
                    .withInt(ParamKeys.courseId, operationItem.course.courseId)
                    .withString("courseTitle", operationItem.course.title)
                    .navigation()
            }
            R.id.layout_category -> {
                //跳转到子分类界面
                ARouter.getInstance().build("/course/courseSubCategory")
                    .withInt(ParamKeys.cid, category.cid)
                    .withParcelable(ParamKeys.courseCategory, operationItem.category)
                    .navigation()
            }
        }

    }

    override fun onLoadMoreRequested() {
        // The counter moves forward before the request is made.
        page = nextPage()
        viewModel.fetchMultipleCourses()
    }
}

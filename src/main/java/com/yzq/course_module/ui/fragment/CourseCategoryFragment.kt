package com.yzq.course_module.ui.fragment

import android.view.View
import app.constant.ParamKeys
import app.course.fragment.listener.CourseCategoryDataObserver
import app.course.fragment.listener.CourseCategoryLoadMoreObserver
import app.course.fragment.listener.CourseCategoryRefreshListener
import app.course.fragment.listener.CourseWithCategoryAdapterProvider
import app.core.widget.recycler.initRecyclerView
import b.b.a.a.e.a_2
import b.e.a.a.n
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
class CourseCategoryFragment(private val category: CourseCategory) :
    BaseMvvmFragment<CourseCategoryModel>(),
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    val adapter: CourseWithCategoryAdapter by lazy(CourseWithCategoryAdapterProvider.instance)
    private lateinit var operationItem: MultipleCourseEntity
    var page = startPage()

    override fun initData() {
        super.initData()
        // The category in use is the one passed to the constructor. Everything below is derived
        // from it before the first fetch.
        n.c("initData:==>$category")
        viewModel.tabIndex = 0
        viewModel.loadedPage = category.cid
        viewModel.categoryId = category.typeId.toString()
        viewModel.categoryIndex = category.subTypeId
        viewModel.fetchMultipleCourses()
    }

    override fun initView() {
        super.initView()
        recy.initRecyclerView(hasDivider = false)
        recy.adapter = adapter

        adapter.setOnLoadMoreListener(this, recy)
        adapter.setOnItemChildClickListener(this)

        swipe_refresh_layout.setOnRefreshListener(CourseCategoryRefreshListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_category_list
    }

    override fun getViewModelClass() = CourseCategoryModel::class.java

    override fun observeData() {
        viewModel.getLoadingLiveData().observe(this, CourseCategoryLoadMoreObserver(this))
        viewModel.getMultipleCourseLiveData().observe(this, CourseCategoryDataObserver(this))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reassigned on every click before it is read, so the lateinit value is always set when
        // the branches below use it.
        operationItem = this.adapter.data[position] as MultipleCourseEntity
        when (view?.id) {
            R.id.layout_course -> {
                // Opens course detail with the clicked course's id and title.
                a_2.b().a("/course/courseDetail")
                    .a(ParamKeys.courseId, operationItem.course.courseId)
                    .a("courseTitle", operationItem.course.title)
                    .t()
            }
            // This uses this fragment's own cid together with the clicked row's sub-category.
            // CourseMainFragment handles the same view id by switching tabs instead.
            R.id.layout_category -> {
                //跳转到子分类界面
                a_2.b().a("/course/courseSubCategory")
                    .a(ParamKeys.cid, category.cid)
                    .a(ParamKeys.courseCategory, operationItem.category)
                    .t()
            }
        }

    }

    override fun onLoadMoreRequested() {
        // The page is advanced before the fetch, so the request triggered by load-more follows the
        // new page value.
        page = nextPage()
        viewModel.fetchMultipleCourses()
    }
}

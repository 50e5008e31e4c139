/*
 * Home page shown at position 0 of the course pager, made up of a looping banner, a row of
 * shortcut entries and a course list with category headers. It fetches the home data itself, and
 * two observers holding this fragment receive the course list and banner LiveData. A tap on a
 * course opens its detail screen. A tap on a category header posts a changeTabItem event carrying
 * that category, which CourseFragment uses to switch tabs. The banner loop is started in onResume
 * and stopped in onPause.
 */
package com.yzq.course_module.ui.fragment

import android.view.View
import ui.banner.BannerViewHolder
import app.constant.ParamKeys
import app.course.fragment.listener.AllCourseClickListener
import app.course.fragment.listener.BannerClickListener
import app.course.fragment.listener.BannerObserver
import app.course.fragment.listener.CourseListObserver
import app.course.fragment.listener.CourseQuestionClickListener
import app.course.fragment.listener.CourseWithCategoryAdapterSupplier
import app.course.fragment.listener.DefaultViewHolderFactory
import app.course.fragment.listener.GuolinMainListClickListener
import app.course.fragment.listener.HotSearchCoursesClickListener
import app.course.fragment.listener.LoginGatedClickListener
import app.course.fragment.listener.RecommendCourseClickListener
import app.core.event.EventBus
import app.core.event.EventMessage
import app.common.init
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.Banner
import com.yzq.course_module.R
import com.yzq.course_module.adapter.CourseWithCategoryAdapter
import com.yzq.course_module.data.MultipleCourseEntity
import com.yzq.course_module.vm.view_model.CourseViewModel
import com.yzq.lib_base.ui.BaseMvvmFragment
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.fragment_course_content.*

/**
 * 首页
 */
class CourseMainFragment : BaseMvvmFragment<CourseViewModel>(), BaseQuickAdapter.OnItemChildClickListener {
    // Assigned in initView. onPause and onResume use it, so they rely on initView having run
    // first.
    lateinit var bannerPager: BannerViewPager<Banner, BannerViewHolder>
    // Built on first access by the supplier passed to lazy, which happens in initView.
    val adapter: CourseWithCategoryAdapter by lazy(CourseWithCategoryAdapterSupplier)
    // Written on every child click and read right after it; nothing else in this class reads it.
    private lateinit var operationItem: MultipleCourseEntity

    override fun getLayoutId(): Int {
        return R.layout.fragment_course_content
    }

    override fun initData() {
        // super.initData() is not called here, unlike the sibling fragments. This page has its own
        // view model, so it runs the home load itself for its banners and course list.
        viewModel.fetchCourseMain()
    }

    override fun initView() {
        super.initView()
        recy.init(withDivider = false)
        recy.adapter = adapter
        adapter.setOnItemChildClickListener(this)
        // Looked up from rootView instead of through the synthetic import, and typed to the
        // banner's data and holder types.
        bannerPager = rootView.findViewById(R.id.banner_view_pager)
        // Holder creation is delegated to DefaultViewHolderFactory. Looping is enabled here, but
        // the loop itself starts in onResume.
        bannerPager.setHolderCreator(DefaultViewHolderFactory).setCanLoop(true)
        bannerPager.setOnPageClickListener(BannerClickListener(this))

        // Banner width is the screen width minus 10dp on each side. For example, a 1080 px screen
        // at 3x density gives 1080 - 30 * 2 = 1020.
        val bannerWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 2)
        // Keeps a 353:128 width-to-height ratio using integer math, so 1020 * 128 / 353 = 369 px,
        // truncated from 369.86.
        iv_guolin_jinian.layoutParams.height = bannerWidth * 128 / 353
        iv_guolin_jinian.setOnClickListener(GuolinMainListClickListener(this))
        category_hot_search.setOnClickListener(HotSearchCoursesClickListener(this))//热门搜索
        category_all_course.setOnClickListener(AllCourseClickListener(this))        //全部课程
        category_recommend.setOnClickListener(RecommendCourseClickListener(this))   //推荐
        // The question entry takes a shared listener object, not a new one bound to this fragment.
        category_answer_question.setOnClickListener(CourseQuestionClickListener)//答疑问题
        // The member entry's listener is given this fragment, like most of the entries above.
        category_member_sign.setOnClickListener(LoginGatedClickListener(this))
    }

    override fun getViewModelClass() = CourseViewModel::class.java

    override fun observeData() {
        viewModel.multipleCourseLiveData.observe(this, CourseListObserver(this))
        viewModel.bannerLiveData.observe(this, BannerObserver(this))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Same pattern as the category page: the row from the fragment's adapter is cast, and the
        // cast throws for rows of any other type.
        operationItem = this.adapter.data[position] as MultipleCourseEntity
        when (view?.id) {
            R.id.layout_course -> {
                ARouter.getInstance().build("/course/courseDetail")
                    .withInt(ParamKeys.courseId, operationItem.course.courseId)
                    .withString("courseTitle", operationItem.course.title)
                    .navigation()
            }
            R.id.layout_category -> {
                // Instead of opening the sub-category screen, the header posts an event.
                // CourseFragment matches the category's cid against its tab list and switches
                // pages; nothing happens if no tab has that cid.
                val message = EventMessage()
                message.tag = "changeTabItem"
                message.data = operationItem.category
                EventBus.post(message)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause. The matching call on resume is startLoop().
        bannerPager.stopLoop()
    }

    override fun onResume() {
        super.onResume()
        // Runs after initView, so bannerPager is already assigned when the loop restarts.
        bannerPager.startLoop()
    }
}

/*
 * Lists the courses recommended this week with load-more paging and opens a course's detail page
 * on tap. The first load and each load-more both call loadRecommendCourses. Results arrive through
 * recommendCoursesLiveData at a RecommendCourseObserver that is handed this activity.
 */
package com.yzq.course_module.ui.activity

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.common.init
import app.constant.ParamKeys
import app.course.activity.listener.RecommendCourseObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R
import com.yzq.course_module.adapter.CourseAdapter
import com.yzq.course_module.vm.view_model.RecommentCourseViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import kotlinx.android.synthetic.main.activity_recomment_course.*

/**
 * @desc  本周推荐
 */
class RecommentCourseActivity : BaseMvvmActivity<RecommentCourseViewModel>(), BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener {

    val courseAdapter: CourseAdapter = CourseAdapter(R.layout.item_course_content_layout, arrayListOf())
    // Set to loadMoreType before a load-more request; it is public, so the observer holding this
    // activity can read which kind of request was made.
    var loadType = refreshType

    override fun getLayoutId(): Int {
        return R.layout.activity_recomment_course
    }

    override fun initData() {
        super.initData()
        vm.loadRecommendCourses()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes courseAdapter's data, the list the click came from; the course id and
        // title go to the detail route as extras.
        val item: Course = courseAdapter.data[position]
        val postcard = ARouter.getInstance().build("/course/courseDetail")
        postcard.withInt(ParamKeys.courseId, item.courseId)
        postcard.withString("courseTitle", item.title)
        postcard.navigation()
    }

    override fun onLoadMoreRequested() {
        loadType = loadMoreType
        vm.loadRecommendCourses()
    }

    override fun initView() {
        super.initView()
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initToolbar(backIv, titleTv, "本周推荐")
        recy.init()
        courseAdapter.apply {
            setEnableLoadMore(true)
            // Binds the load-more trigger to recy, which init() sets up first and which receives
            // this adapter at the end.
            setOnLoadMoreListener(this@RecommentCourseActivity, recy)
            setOnItemClickListener(this@RecommentCourseActivity)
        }
        recy.adapter = courseAdapter
    }

    override fun getViewModelClass() = RecommentCourseViewModel::class.java

    override fun observeData() {
        vm.recommendCoursesLiveData.observe(this, RecommendCourseObserver(this))
    }
}

/*
 * Shows the user's study-record courses as a paged list and opens the detail page for a tapped
 * course. initData starts the first fetchStudyRecord call, and observeData passes
 * studyRecordLiveData results to StudyRecordObserver. Each load-more request advances page and
 * fetches again. Taps always route by courseId and title, whatever the course type.
 */
package com.yzq.course_module.ui.fragment

import android.view.View
import app.constant.ParamKeys
import app.common.init
import app.course.fragment.listener.StudyRecordObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R
import com.yzq.course_module.adapter.StudyRecordAdapter
import com.yzq.course_module.vm.view_model.StudyRecordViewModel
import com.yzq.lib_base.ui.BaseMvvmFragment
import kotlinx.android.synthetic.main.fragment_study_record.*

class StudyRecordFragment : BaseMvvmFragment<StudyRecordViewModel>(),
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        fun newInstance() = StudyRecordFragment()
    }

    // The adapter starts empty, and both the click handler and the observer work on its data list.
    val adapter = StudyRecordAdapter(R.layout.item_study_record_layout, mutableListOf<Course>())
    var page = startPage()

    override fun getLayoutId() = R.layout.fragment_study_record

    override fun initData() {
        super.initData()
        LogUtils.d("StudyRecordFragment")
        mViewModel.fetchStudyRecord()
    }

    override fun initView() {
        super.initView()

        // recy is set up first because the load-more listener is bound to it before the adapter is
        // attached.
        recy.init()
        adapter.run {
            onItemClickListener = this@StudyRecordFragment
            setOnLoadMoreListener(
                this@StudyRecordFragment, recy
            )
            setEnableLoadMore(true)
        }
        recy.adapter = adapter
    }

    override fun getViewModelClass() = StudyRecordViewModel::class.java

    override fun observeData() {
        mViewModel.studyRecordLiveData.observe(this, StudyRecordObserver(this))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // position indexes the fragment's own adapter rather than the adapter parameter, and the
        // row is cast to Course.
        val course = this.adapter.data[position] as Course
        val postcard = ARouter.getInstance().build("/course/courseDetail")
        postcard.withInt(ParamKeys.courseId, course.courseId)
        postcard.withString("courseTitle", course.title)
        postcard.navigation()
    }

    override fun onLoadMoreRequested() {
        // page is set before the fetch is started.
        page = nextPageNumber
        mViewModel.fetchStudyRecord()
    }
}

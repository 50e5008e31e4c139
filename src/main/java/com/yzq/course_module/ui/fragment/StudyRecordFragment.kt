package com.yzq.course_module.ui.fragment

import android.view.View
import app.constant.ParamKeys
import app.core.common.ext.initRecyclerView
import app.course.fragment.listener.StudyRecordObserver
import b.b.a.a.e.a_2
import b.e.a.a.n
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

    // The list starts empty and is filled by StudyRecordObserver.
    private val adapter = StudyRecordAdapter(R.layout.item_study_record_layout, mutableListOf<Course>())
    private var page = pageNumber

    override fun getLayoutId() = R.layout.fragment_study_record

    override fun initData() {
        super.initData()
        n.c("StudyRecordFragment")
        mViewModel.fetchStudyRecord()
    }

    override fun initView() {
        super.initView()

        initRecyclerView(recy)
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
        // StudyRecordObserver is bound to this fragment's lifecycle, so updates stop once the
        // fragment is destroyed.
        mViewModel.studyRecordLiveData.observe(this, StudyRecordObserver(this))
    }

    // Every record opens the detail route with its course id and title. The collectType branching
    // used for collected courses is not applied here.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val course = this.adapter.data[position] as Course
        val postcard = a_2.b().a("/course/courseDetail")
        postcard.a(ParamKeys.getCourseId(), course.courseId)
        postcard.a("courseTitle", course.title)
        postcard.t()
    }

    override fun onLoadMoreRequested() {
        // The fetch takes no page argument, so this assignment does not change which page the view
        // model loads.
        page = nextPageNumber
        mViewModel.fetchStudyRecord()
    }
}

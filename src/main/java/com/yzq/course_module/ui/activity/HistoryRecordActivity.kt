/*
 * Shows the user's play history as a paged list decorated with headers from HoverItemDecoration.
 * HistoryTimeProvider supplies the header data. initData loads the first page, and load-more
 * advances page and loads again. Tapping a record opens the course detail route with that course's
 * id and title. Two streams are observed: recordsLiveData goes to HistoryRecordChangedObserver and
 * clearLiveData goes to HistoryClearedObserver, and both receive this activity. The clear button
 * passes its clicks to HistoryClearClickListener.
 */
package com.yzq.course_module.ui.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.common.init
import app.constant.ParamKeys
import app.course.activity.listener.HistoryClearClickListener
import app.course.activity.listener.HistoryClearedObserver
import app.course.activity.listener.HistoryRecordChangedObserver
import app.course.activity.listener.HistoryTimeProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R
import com.yzq.course_module.adapter.StudyRecordAdapter
import com.yzq.course_module.vm.view_model.StudyRecordViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.lib_widget.HoverItemDecoration
import com.alibaba.android.arouter.launcher.ARouter

class HistoryRecordActivity : BaseMvvmActivity<StudyRecordViewModel>(),
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * Starts at getStartPage() and is replaced by getNextPage() on each load-more request.
     */
    var page = getStartPage()

    //Adapter
    val studyRecordAdapter = StudyRecordAdapter(R.layout.item_study_record_layout, mutableListOf())

    override fun getLayoutId(): Int = R.layout.activity_history_record

    override fun initData() {
        getViewModel().fetchRecords()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast throws if the row at this position is not a Course.
        val item = studyRecordAdapter.data[position] as Course
        // The extras use ParamKeys.courseId and "courseTitle", the same keys the question and
        // skill screens read in initArgs.
        ARouter.getInstance()
            .build("/course/courseDetail")
            .withInt(ParamKeys.courseId, item.courseId)
            .withString("courseTitle", item.title)
            .navigation()
    }

    override fun onLoadMoreRequested() {
        // page is updated before fetchRecords runs, so readers of page during that fetch see the
        // new value.
        page = getNextPage()
        getViewModel().fetchRecords()
    }

    override fun initWidget() {
        super.initWidget()
        initHeader(findViewById(R.id.iv_back), findViewById(R.id.tv_title), "播放历史")
        // Dividers are turned off here, and the list's only separation comes from the hover
        // decoration added next.
        findViewById<RecyclerView>(R.id.recy).init(withDivider = false)
        // The time provider is given this activity to draw its header data from.
        val hoverItemDecoration = HoverItemDecoration(this, HistoryTimeProvider(this))
        findViewById<RecyclerView>(R.id.recy).addItemDecoration(hoverItemDecoration)
        studyRecordAdapter.setOnItemClickListener(this)
        studyRecordAdapter.setOnLoadMoreListener(this, findViewById(R.id.recy))
        studyRecordAdapter.setEnableLoadMore(true)
        // The adapter is attached after its click and load-more listeners are set up.
        findViewById<RecyclerView>(R.id.recy).adapter = studyRecordAdapter

        findViewById<AppCompatTextView>(R.id.tv_clear).setOnClickListener(HistoryClearClickListener(this))
    }

    override fun getViewModelClass(): Class<StudyRecordViewModel> = StudyRecordViewModel::class.java

    /**
     * Both observers use this activity as lifecycle owner, so they stop receiving updates when it
     * is destroyed.
     */
    override fun observeViewModel() {

        getViewModel().apply {

            recordsLiveData.observe(this@HistoryRecordActivity, HistoryRecordChangedObserver(this@HistoryRecordActivity))

            clearLiveData.observe(this@HistoryRecordActivity,HistoryClearedObserver(this@HistoryRecordActivity))

        }

    }

}

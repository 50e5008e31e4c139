/*
 * Runs a feedback screen with a length-capped text input and a list that is fetched page by page
 * from FeedbackViewModel using lastId. initView wires the back and send buttons, the text watcher
 * and the load-more adapter. Both loadData and onLoadMoreRequested call loadFeeds, and the second
 * one first sets loadType to loadMoreType. observeData passes the feed and submit-result LiveData
 * to observers, each built with this activity.
 */
package com.yzq.module_guolin.ui.activity

import android.text.Editable
import android.text.TextWatcher
import app.common.init
import app.listener.FeedbackCloseListener
import app.listener.FeedbackInputResetObserver
import app.listener.FeedbackItemsObserver
import app.listener.FeedbackSubmitListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.module_guolin.R
import com.yzq.module_guolin.adapter.FeedAdapter
import com.yzq.module_guolin.viewmodel.FeedsViewModel
import kotlinx.android.synthetic.main.activity_feedback.*

/**
 * Feedback screen: a text input and a paged list of feedback.
 * */
class FeedbackActivity : BaseMvvmActivity<FeedsViewModel>(), TextWatcher,
    BaseQuickAdapter.RequestLoadMoreListener {
    // Id of the last row shown, passed to every fetch, including load-more requests.
    var lastId = 0
    var loadType = refreshType
    val adapter = FeedAdapter(arrayListOf())

    override fun afterTextChanged(s: Editable) {
        val str = s.toString()
        val limitNum = 500
        val end = str.length
        // Cuts the text to 500 characters, so pasting 620 deletes range 500..620. Deleting inside
        // afterTextChanged calls this method again; that second pass sees length 500 and changes
        // nothing.
        if (end > limitNum) {
            s.delete(limitNum, end)
        }

        // Text made only of whitespace, such as three spaces, trims to empty and keeps send
        // disabled.
        iv_send.isEnabled = s.trim().isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        super.initView()
        iv_back.setOnClickListener(FeedbackCloseListener(this))

        // Starts disabled because afterTextChanged has not yet run for the empty editor.
        iv_send.isEnabled = false
        iv_send.setOnClickListener(FeedbackSubmitListener(this))

        editor.addTextChangedListener(this)

        recy.init(withDivider = false)
        adapter.apply {
            setEnableLoadMore(true)
            // The adapter calls onLoadMoreRequested when recy scrolls to the end of the loaded
            // items.
            setOnLoadMoreListener(
                this@FeedbackActivity,
                recy
            )
        }
        recy.adapter = adapter
    }

    override fun loadData() {
        super.loadData()

        viewModel.loadFeeds(lastId)
    }

    override fun onLoadMoreRequested() {
        loadType = loadMoreType

        viewModel.loadFeeds(lastId)
    }

    override fun getViewModelClass(): Class<FeedsViewModel> = FeedsViewModel::class.java
    override fun observeData() {
        viewModel.feedsLiveData.observe(this, FeedbackItemsObserver(this))

        viewModel.submitResultLiveData.observe(this, FeedbackInputResetObserver(this))
    }

    override fun onDestroy() {
        // Removes this watcher from editor before the base class tears the activity down.
        editor.removeTextChangedListener(this)
        super.onDestroy()
    }
}

/*
 * Shows a paged list of point records or, when pageType is non-zero, promotion records, loaded
 * through UserViewModel. initParams reads pageType from the launch bundle. initView uses it to
 * pick the title and to show or hide the score header, and initData requests the first load.
 * Results reach the screen through two observers built around this activity. Reaching the end of
 * the list calls onLoadMoreRequested for further loads.
 */
package com.yzq.module_member.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.initRecyclerView
import app.constant.ParamKeys
import app.member.listener.MyIntegralListObserver
import app.member.listener.TotalIntegralObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.module_member.R
import com.yzq.module_member.adapter.MyIntegralAdapter
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * Description: 积分明细
 */
class MyIntegralActivity : BaseMvvmActivity<UserViewModel>(),
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays 0 when no bundle is passed; 0 selects the points view and any other value the
     * promotion view.
     */
    var pageType = 0

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        bundle?.also {
            // Bundle.getInt returns 0 when the key is absent, so a missing extra falls back to the
            // points view.
            pageType = it.getInt(ParamKeys.instance.generalizeType)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.loadIntegralPage(pageType)
    }

    override fun getLayoutId() = R.layout.activity_my_integral

    /**
     * Created at construction with an empty list, before initView attaches it to the RecyclerView.
     */
    internal val adapter = MyIntegralAdapter(R.layout.item_integral_layout, arrayListOf())
    override fun getViewModelClass() = UserViewModel::class.java

    override fun observeLiveData() {
        viewModel.integralListLiveData.observe(this, MyIntegralListObserver(this))
        viewModel.totalIntegralLiveData.observe(this, TotalIntegralObserver(this))
    }

    override fun initView() {
        super.initView()
        val title = if (pageType == 0) "积分详情" else "推广记录"
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, title)
        findViewById<RecyclerView>(R.id.recy).initRecyclerView()
        val recy = findViewById<RecyclerView>(R.id.recy)
        recy.adapter = adapter
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener(this, findViewById(R.id.recy))
        val scoreContainer = findViewById<LinearLayoutCompat>(R.id.score_info_view)
        scoreContainer.visibility = if (pageType == 0) View.VISIBLE else View.GONE
    }

    internal var page = firstPage()
    override fun onLoadMoreRequested() {
        page = nextPage()
        viewModel.loadIntegralPage(pageType)
    }
}

/*
 * Lists the user's promotion records. initData requests page 1 of the integral list from
 * UserViewModel, and IntegralListObserver receives integralListLiveData.
 */
package com.yzq.module_member.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.constant.ParamKeys
import app.common.initRecyclerView
import app.member.listener.IntegralListObserver
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.module_member.R
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 我的/推广记录页面
 */
class GeneralizeRecordActivity : BaseMvvmActivity<UserViewModel>() {

    var recordType = 0
    /**
     * recordType is read from savedInstanceState, which is null on a first launch, so the value
     * then stays 0. Bundle.getInt also returns 0 when the key is missing.
     */
    override fun initArgs(savedInstanceState: Bundle?) {
        super.initArgs(savedInstanceState)
        val bundle = savedInstanceState
        bundle?.run {
            recordType = getInt(ParamKeys.instance.generalizeType)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_generalize_record
    override fun initData() {
        super.initData()
        getViewModel().loadIntegralPage(1)
    }

    override fun initWidget() {
        super.initWidget()
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initToolbar(backIv, titleTv, "推广记录")

        val recy = findViewById<RecyclerView>(R.id.recy)
        recy.initRecyclerView()
    }

    override fun getViewModelClass(): Class<UserViewModel> = UserViewModel::class.java

    override fun observeViewModel() {
        fun UserViewModel.observeData() {
            // IntegralListObserver is passed as a value, not constructed with this activity.
            integralListLiveData.observe(
                this@GeneralizeRecordActivity,
                IntegralListObserver
            )
        }
        getViewModel().observeData()
    }
}

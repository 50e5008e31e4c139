/*
 * Settings screen that wires rows for logout, password change, cache clearing, update check and
 * about to click listeners, and shows the installed version name. Besides the UserViewModel from
 * the base class, it holds an UpdateAppViewModel created in initViewModel. The logout result is
 * observed on the first view model and update info on the second.
 */
package com.yzq.module_member.activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import app.member.listener.AboutAppClickListener
import app.member.listener.CheckUpdateClickListener
import app.member.listener.ClearCacheClickListener
import app.member.listener.LogoutClickListener
import app.member.listener.LogoutObserver
import app.member.listener.SetPwdClickListener
import app.member.listener.UpdateObserver
import com.blankj.utilcode.util.AppUtils
import com.yzq.common.view_model.UpdateAppViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.lib_widget.HorizontalTextView
import com.yzq.module_member.R
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * Description: 系统设置页面
 */
class SettingActivity : BaseMvvmActivity<UserViewModel>() {
    override fun getLayoutId() = R.layout.activity_setting
    /**
     * Declared lateinit, so reading it before initViewModel assigns it throws
     * UninitializedPropertyAccessException; observeLiveData depends on initViewModel having run
     * first.
     */
    lateinit var updateAppViewModel: UpdateAppViewModel
    override fun initViewModel() {
        // ViewModelProviders.of(this) scopes the instance to this activity, so it survives
        // configuration changes and is shared with any other lookup made in the same activity.
        updateAppViewModel = ViewModelProviders.of(this).get(UpdateAppViewModel::class.java)
        initUpdateAppViewModel(updateAppViewModel)
        super.initViewModel()
    }

    override fun initView() {
        super.initView()
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        // The clear-cache row below takes ClearCacheClickListener as an object, while the other
        // rows each get a new listener that wraps this activity.
        initHeader(backIv, titleTv, "设置")
        //退出登录
        findViewById<HorizontalTextView>(R.id.htv_logout).setOnClickListener(
            LogoutClickListener(
                this
            )
        )

        //修改密码
        findViewById<HorizontalTextView>(R.id.htv_set_pwd).setOnClickListener(
            SetPwdClickListener(
                this
            )
        )

        //清空缓存
        findViewById<HorizontalTextView>(R.id.htv_clear_cache).setOnClickListener(
            ClearCacheClickListener
        )
        //检测更新
        with(findViewById<HorizontalTextView>(R.id.htv_version_updade)) {
            // AppUtils.getAppVersionName returns the versionName of the running package.
            setContent("当前版本：${AppUtils.getAppVersionName()}")
            // Inside with(view) a bare this is the HorizontalTextView, so the activity is passed
            // as this@SettingActivity.
            setOnClickListener(CheckUpdateClickListener(this@SettingActivity))
        }
        //关于
        findViewById<HorizontalTextView>(R.id.htv_about_app).setOnClickListener(
            AboutAppClickListener(
                this
            )
        )
    }

    override fun getViewModelClass(): Class<UserViewModel> = UserViewModel::class.java

    override fun observeLiveData() {
        viewModel.commonResultLiveData.observe(this, LogoutObserver(this))
        updateAppViewModel.updateInfo.observe(this, UpdateObserver(this))
    }
}

package com.welvatro.hm_kajs.activity

import app.common.NavHelper
import app.rx.RxAutoDispose
import app.dialog.core.ClickEvent
import app.startup.callback.LaunchTimerConsumer
import app.startup.callback.LoginObserver
import com.welvatro.hm_kajs.view_model.LaunchViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import reactive.stream.EventStream
import java.util.concurrent.TimeUnit

/**
 * Summary：启动页
 */
class LaunchActivity : BaseMvvmActivity<LaunchViewModel>() {

    override fun initWidget() {
        // Launch continues once a 4-second timer fires, and the subscription is tied to this
        // activity's lifecycle.
        RxAutoDispose.autoDispose(
            EventStream.timer(4L, TimeUnit.SECONDS),
            this
        ).subscribe(LaunchTimerConsumer(this))
    }

    override fun navigateToLogin(message: String) {
        NavHelper.navigateFinish(this, "/member/login")
    }

    override fun getViewModelClass(): Class<LaunchViewModel> {
        return LaunchViewModel::class.java
    }

    override fun observeViewModel() {
        viewModel.userLiveData.observe(
            this,
            LoginObserver(this)
        )
    }

    // Terms of service / privacy policy dialog; cannot be dismissed without a choice
    fun showAgreementDialog() {
        ClickEvent(this).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            setRadius(4f)
            setTitle(text = "用户服务协议及隐私政策")
            setImage(2131689584) { }
            setPositive(text = "同意") {
                // Agreeing starts the launch timer, while declining finishes this activity without
                // navigating anywhere.
                initWidget()
            }
            setNegative(text = "退出") {
                finish()
            }
        }.show()
    }

    override fun getLayoutId() = 2131427382
}

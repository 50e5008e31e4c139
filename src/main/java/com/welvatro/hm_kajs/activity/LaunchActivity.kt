/*
 * Launch screen: once the widgets are set up, a four-second Rx timer, wrapped by RxAutoDispose
 * with this activity, feeds LaunchTimerConsumer, while the view model's user live data is observed
 * through LoginObserver. Both callbacks are built with this activity, as are the callbacks of the
 * agreement dialog. Login navigation finishes this screen instead of stacking above it.
 */
package com.welvatro.hm_kajs.activity

import app.common.NavHelper
import app.rx.RxAutoDispose
import app.startup.callback.DialogActionLambda
import app.startup.callback.FinishActivityAction
import app.startup.callback.GuideNavigator
import app.startup.callback.LaunchTimerConsumer
import app.startup.callback.LoginObserver
import com.afollestad.materialdialogs.MaterialDialog
import com.welvatro.hm_kajs.R
import com.welvatro.hm_kajs.view_model.LaunchViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import io.reactivex.Observable as EventStream
import java.util.concurrent.TimeUnit

/**
 * Summary：启动页
 */
class LaunchActivity : BaseMvvmActivity<LaunchViewModel>() {

    override fun initWidget() {
        // Observable.timer emits a single value after the four-second delay, so
        // LaunchTimerConsumer runs at most once per widget init.
        RxAutoDispose.autoDispose(
            EventStream.timer(4L, TimeUnit.SECONDS),
            this
        ).subscribe(LaunchTimerConsumer(this))
    }

    override fun navigateToLogin(message: String) {
        // The message argument is not used; the login route is always opened and this activity
        // finished.
        NavHelper.navigateFinish(this, "/member/login")
    }

    override fun getViewModelClass(): Class<LaunchViewModel> {
        return LaunchViewModel::class.java
    }

    override fun observeViewModel() {
        // LoginObserver gets this activity, so its reactions run against the launch screen while
        // it is started.
        viewModel.getUserLiveData().observe(
            this,
            LoginObserver(this)
        )
    }

    // Terms of service / privacy policy dialog; cannot be dismissed without a choice
    fun showAgreementDialog() {
        MaterialDialog(this).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            cornerRadius(4f)
            title(text = "用户服务协议及隐私政策")
            // How the message text is set up is left to DialogActionLambda, which is built with
            // the activity rather than the dialog.
            message(R.string.agreement_content, applySettings = DialogActionLambda(this@LaunchActivity))
            // Agreeing goes on to the guide, while declining finishes this activity without
            // navigating anywhere.
            positiveButton(text = "同意", click = GuideNavigator(this@LaunchActivity))
            negativeButton(text = "退出", click = FinishActivityAction(this@LaunchActivity))
        }.show()
    }

    override fun getLayoutId() = R.layout.activity_launch
}

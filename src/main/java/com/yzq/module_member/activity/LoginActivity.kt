/*
 * Runs the login screen. It prefills the phone field with UserPrefs.account and wires the close,
 * register, forgot password, agreement and submit controls to listeners that each receive this
 * activity. Results from loginUserLiveData go to LoginSuccessObserver. An event message tagged
 * registerSuccess makes the phone field read UserPrefs.account again.
 */
package com.yzq.module_member.activity

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.settings.UserPrefs
import app.core.event.EventMessage
import app.member.listener.LoginCloseClickListener
import app.core.member.listener.LoginPrivacyAgreementClickListener
import app.member.listener.LoginRegisterClickListener
import app.member.listener.LoginSetPwdClickListener
import app.member.listener.LoginSubmitClickListener
import app.member.listener.LoginSuccessObserver
import app.core.member.listener.LoginUserAgreementClickListener
import com.google.android.material.textfield.TextInputEditText
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.module_member.R
import com.yzq.module_member.mvvm.view_model.UserViewModel

/**
 * 登录页面
 */
class LoginActivity : BaseMvvmActivity<UserViewModel>() {
    override fun getContentLayoutId(): Int = R.layout.activity_login

    /**
     * Only the registerSuccess tag is handled, and messages with any other tag are ignored. The
     * account is read from UserPrefs at the moment the event arrives, not from the message.
     */
    override fun onEventMainThread(eventMsg: EventMessage) {
        when (eventMsg.tag) {
            "registerSuccess" -> {
                //回显手机号
                findViewById<TextInputEditText>(R.id.input_phone_number)
                    .setText(UserPrefs.account)
            }
        }
    }

    override fun initWidget() {
        //回显账号
        findViewById<TextInputEditText>(R.id.input_phone_number)
            .setText(UserPrefs.account)

        //关闭按钮
        findViewById<AppCompatImageView>(R.id.iv_close)
            .setOnClickListener(LoginCloseClickListener(this))
        //注册按钮
        findViewById<AppCompatTextView>(R.id.tv_register)
            .setOnClickListener(LoginRegisterClickListener(this))

        //忘记密码
        findViewById<AppCompatTextView>(R.id.tv_forget_pwd)
            .setOnClickListener(LoginSetPwdClickListener(this))

        //用户协议
        findViewById<TextView>(R.id.tv_user_agreement)
            .setOnClickListener(LoginUserAgreementClickListener(this))

        //隐私协议
        findViewById<TextView>(R.id.tv_privacy_agreement)
            .setOnClickListener(LoginPrivacyAgreementClickListener(this))

        //提交登录
        findViewById<AppCompatButton>(R.id.btn_login)
            .setOnClickListener(LoginSubmitClickListener(this))
    }

    override fun getViewModelClass(): Class<UserViewModel> = UserViewModel::class.java

    override fun observeViewModel() {
        // The local extension makes the view model the receiver, so this@LoginActivity is needed
        // to pass the activity as the lifecycle owner.
        fun UserViewModel.observeData() {
            loginUserLiveData.observe(
                this@LoginActivity,
                LoginSuccessObserver(this@LoginActivity)
            )
        }

        getViewModel().observeData()
    }
}

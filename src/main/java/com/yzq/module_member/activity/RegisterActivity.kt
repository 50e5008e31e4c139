/*
 * Registration screen. initView binds click listeners to the send-code text and the register
 * button, and observeLiveData feeds the view model's code-sent and register results to observers.
 * startCountdown and validatePhone are public and can be reached from those listener and observer
 * objects, which each hold this activity. validatePhone stops at an empty phone number with an
 * inline error; otherwise it asks UserViewModel to send a code.
 */
package com.yzq.module_member.activity

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.member.listener.RegisterCountdownObserver
import app.member.listener.RegisterSendCodeClickListener
import app.member.listener.RegisterSubmitClickListener
import app.member.listener.RegisterSuccessObserver
import app.member.listener.VerifyCodeSentObserver
import app.rx.transform
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.module_member.R
import com.yzq.module_member.mvvm.view_model.UserViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Description: 注册
 */
class RegisterActivity : BaseMvvmActivity<UserViewModel>() {
    override fun getLayoutId() = R.layout.activity_register

    override fun initView() {
        //发送验证码
        findViewById<AppCompatTextView>(R.id.tv_verify_code).setOnClickListener(
            RegisterSendCodeClickListener(this)
        )
        //注册
        findViewById<AppCompatButton>(R.id.btn_register).setOnClickListener(
            RegisterSubmitClickListener(this)
        )

    }

    override fun getViewModelClass(): Class<UserViewModel> = UserViewModel::class.java

    override fun observeLiveData() {
        with(viewModel) {
            // Inside with(viewModel) a bare this is the view model, so the lifecycle owner is
            // named as this@RegisterActivity.
            resultLiveData.observe(this@RegisterActivity, VerifyCodeSentObserver(this@RegisterActivity))
            registerResultLiveData.observe(this@RegisterActivity, RegisterSuccessObserver(this@RegisterActivity))
        }
    }

    /**
     * 启动倒计时
     */
    fun startCountdown() {
        // Disabled first so the code text cannot be pressed again while the one-second ticker
        // runs.
        findViewById<AppCompatTextView>(R.id.tv_verify_code).isEnabled = false
        // Emits 0 at once, then 1, 2, ... every second, and does not end by itself.
        val countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
        countdown.transform(this).subscribe(RegisterCountdownObserver(this))
    }

    /**
     * 校验手机号
     */
    fun validatePhone() {
        // Trimming makes input of only spaces count as empty.
        val phone = findViewById<TextInputEditText>(R.id.input_phone_number).text?.trim().toString()
        if (TextUtils.isEmpty(phone)) {
            with(findViewById<TextInputLayout>(R.id.input_layout_phone_number)) {
                isErrorEnabled = true
                error = "手机号未填写，请检查"
            }
            return
        }
        viewModel.sendVerifyCode(phone)
    }


}

/*
 * Password-change screen built like the registration one. A verify-code text and a confirm button
 * get click listeners that hold this activity, and the view model's verify-code and update results
 * feed two observers. validatePhone rejects a blank phone number with an error on its input layout
 * and otherwise requests a code. startCountdown disables the code text and starts a one-second
 * ticker whose ticks go to SetPwdCountdownObserver.
 */
package com.yzq.module_member.activity

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.member.listener.SetPwdCountdownObserver
import app.member.listener.SetPwdSubmitClickListener
import app.member.listener.SetPwdSubmitListener
import app.member.listener.SetPwdVerifyObserver
import app.member.listener.PwdChangedObserver
import app.rx.transform
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.module_member.R
import com.yzq.module_member.mvvm.view_model.UserViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Description: 设置密码
 */

class SetPwdActivity : BaseMvvmActivity<UserViewModel>() {
    override fun getLayoutId() = R.layout.activity_set_pwd
    override fun initView() {
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initHeader(backIv, titleTv, "修改密码")
        //发送验证码
        findViewById<AppCompatTextView>(R.id.tv_verify_code).setOnClickListener(
            SetPwdSubmitClickListener(this)
        )
        //修改密码
        findViewById<AppCompatButton>(R.id.btn_sure).setOnClickListener(SetPwdSubmitListener(this))
    }

    override fun getViewModelClass(): Class<UserViewModel> = UserViewModel::class.java

    override fun observeLiveData() {
        with(viewModel) {
            resultLiveData.observe(this@SetPwdActivity, SetPwdVerifyObserver(this@SetPwdActivity))
            // The explicit this@SetPwdActivity is needed because inside with(viewModel) a bare
            // this is the view model.
            updateResultLiveData.observe(this@SetPwdActivity, PwdChangedObserver(this@SetPwdActivity))
        }
    }

    /**
     * 启动倒计时
     */
    fun startCountdown() {
        findViewById<AppCompatTextView>(R.id.tv_verify_code).isEnabled = false
        // interval(0, 1, SECONDS) fires immediately with 0 and then once a second, never
        // completing on its own.
        val countdown = Observable.interval(0, 1, TimeUnit.SECONDS)
        countdown.transform(this).subscribe(SetPwdCountdownObserver(this))
    }

    /**
     * 校验手机号
     */
    fun validatePhone() {
        val phone = findViewById<TextInputEditText>(R.id.input_phone_number).text?.trim().toString()
        // isEmpty runs after trim, so a field holding only spaces is rejected just like an empty
        // one.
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

/*
 * Validates the login form on click and starts login through the activity's view model. It checks
 * the agreement box first, then reads the trimmed phone and password fields. It clears old errors
 * on both input layouts and shows an error on at most one of them. Only when both fields are
 * filled does it call LoginActivity.viewModel.login.
 */
package app.member.listener

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yzq.module_member.R
import com.yzq.module_member.activity.LoginActivity

/**
 * 登录按钮点击事件
 */
internal class LoginSubmitClickListener(private val activity: LoginActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        /* 如果用户没有同意用户协议和隐私政策，弹Toast提示 */
        val rabUserAgreement = activity.findViewById<CheckBox>(R.id.rab_user_agreement)
        if (!rabUserAgreement.isChecked) {
            ToastUtils.showShort("请先同意用户协议和隐私政策")
            return
        }

        val etAccount = activity.findViewById<TextInputEditText>(R.id.input_phone_number)
        val account = etAccount.text?.trim().toString()
        val etPwd = activity.findViewById<TextInputEditText>(R.id.input_pwd)
        val pwd = etPwd.text?.trim().toString()

        // Errors from an earlier click are cleared on both layouts before the new checks, so only
        // the current problem stays shown.
        var layout = activity.findViewById<TextInputLayout>(R.id.input_layout_phone_number)
        layout.isErrorEnabled = false
        layout = activity.findViewById(R.id.input_layout_pwd)
        layout.isErrorEnabled = false
        /*
         * 判断账号密码是否为空
         */
        when {
            // The phone check comes first, so when both fields are empty only the phone layout
            // gets an error.
            TextUtils.isEmpty(account) -> {
                layout = activity.findViewById(R.id.input_layout_phone_number)
                layout.isErrorEnabled = true
                layout.error = "您未输入手机号码，请检查"
            }
            TextUtils.isEmpty(pwd) -> {
                layout = activity.findViewById(R.id.input_layout_pwd)
                layout.isErrorEnabled = true
                layout.error = "您未输入登录密码，请检查"
            }
            else -> {
                activity.viewModel.login(account, pwd)
            }
        }
    }
}

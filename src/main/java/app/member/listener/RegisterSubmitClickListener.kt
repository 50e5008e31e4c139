/*
 * Validates the registration form on click and, only when every check passes, calls
 * RegisterActivity.viewModel.register with the phone number, verify code and password. Each check
 * reads a trimmed field. The first failure shows an error on its own input layout and returns, so
 * at most one error is shown per click. The checks run in this order: phone, verify code, password
 * present, password format and confirmation match.
 */
package app.member.listener

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yzq.module_member.R
import com.yzq.module_member.activity.RegisterActivity

/**
 * 账号注册
 */
internal class RegisterSubmitClickListener(private val activity: RegisterActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        /*
         * 重置状态
         */
        var layout = activity.findViewById<TextInputLayout>(R.id.input_layout_phone_number)
        // All four layouts drop their previous errors first, so a field that has been corrected
        // stops showing its old message.
        layout.isErrorEnabled = false
        layout = activity.findViewById(R.id.input_layout_pwd)
        layout.isErrorEnabled = false
        layout = activity.findViewById(R.id.input_layout_sure_pwd)
        layout.isErrorEnabled = false
        layout = activity.findViewById(R.id.input_layout_verify)
        layout.isErrorEnabled = false
        /*
         * 组织参数
         */
        val etPhoneNumber = activity.findViewById<TextInputEditText>(R.id.input_phone_number)
        val phoneNumber = etPhoneNumber.text?.trim().toString()
        /*
         * 判断手机号是否为空
         */
        if (TextUtils.isEmpty(phoneNumber)) {
            layout = activity.findViewById(R.id.input_layout_phone_number)
            layout.isErrorEnabled = true
            layout.error = "手机号未填写，请检查"
            return
        }
        /*
         * 判断验证码是否为空
         */
        val etVerifyCode = activity.findViewById<TextInputEditText>(R.id.input_verify_code)
        val verifyCode = etVerifyCode.text?.trim().toString()
        // The verify code is only checked for emptiness; its length and format are not tested
        // here.
        if (TextUtils.isEmpty(verifyCode)) {
            layout = activity.findViewById(R.id.input_layout_verify)
            layout.isErrorEnabled = true
            layout.error = "验证码未填写，请检查"
            return
        }

        /*
         * 判断密码是否为空
         */
        val etPwd = activity.findViewById<TextInputEditText>(R.id.input_pwd)
        val pwd = etPwd.text?.trim().toString()
        if (TextUtils.isEmpty(pwd)) {
            layout = activity.findViewById(R.id.input_layout_pwd)
            layout.isErrorEnabled = true
            layout.error = "密码未填写，请检查"
            return
        }
        /*
         * 密码非空，判断密码规则是否正确
         */
        if (!RegexUtils.isMatch("^[\\da-zA-Z]{6,12}\$", pwd)) {
            // The pattern accepts 6 to 12 ASCII letters or digits, e.g. "abc123" passes while
            // "abc12" (5 chars) or "abc_123" fails.
            layout = activity.findViewById(R.id.input_layout_pwd)
            layout.isErrorEnabled = true
            layout.error = "密码为6-12位字母数字组成，请检查"
            return
        }

        /*
         * 判断确认密码是否正确
         */
        val etSurePwd = activity.findViewById<TextInputEditText>(R.id.input_sure_pwd)
        val surePwd = etSurePwd.text?.trim().toString()
        // The confirmation is compared only after the password has passed its format check, so an
        // empty confirmation lands here as a mismatch.
        if (pwd != surePwd) {
            layout = activity.findViewById(R.id.input_layout_sure_pwd)
            layout.isErrorEnabled = true
            layout.error = "两次密码输入不一致，请检查"
            return
        }
        /*
         * 此时可开启注册
         */
        activity.viewModel.register(phoneNumber, verifyCode, pwd)
    }

}

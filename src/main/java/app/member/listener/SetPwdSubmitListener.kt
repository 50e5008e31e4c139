/*
 * Validates the set-password form on submit by reading five TextInputEditText fields by id and
 * reporting problems on the matching TextInputLayout. The checks run in this order: phone,
 * verification code, password, password format, confirmation, and then whether the two passwords
 * are equal. The phone and verification code are only checked for being non-empty.
 */
package app.member.listener

import android.text.TextUtils
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yzq.module_member.R
import com.yzq.module_member.activity.SetPwdActivity
import com.blankj.utilcode.util.RegexUtils

class SetPwdSubmitListener(val activity: SetPwdActivity) : View.OnClickListener {

    /**
     * Checks run in a fixed order and each returns on failure, so one click shows at most one
     * error, and changePassword runs only when every check passes.
     */
    override fun onClick(v: View?) {
        //先关闭提示
        activity.findViewById<TextInputLayout>(R.id.input_layout_phone_number).isErrorEnabled = false
        // Clearing every layout first means an error from an earlier click goes away once its
        // field is fixed, even if another field fails this time.
        activity.findViewById<TextInputLayout>(R.id.input_layout_pwd).isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.input_layout_verify).isErrorEnabled = false
        activity.findViewById<TextInputLayout>(R.id.input_layout_sure_pwd).isErrorEnabled = false
        //取出手机号
        var phone: String? = activity.findViewById<TextInputEditText>(R.id.input_phone_number).text?.trim().toString()
        // trim() runs before this check, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(phone)) {
            activity.findViewById<TextInputLayout>(R.id.input_layout_phone_number).isErrorEnabled = true
            activity.findViewById<TextInputLayout>(R.id.input_layout_phone_number).error = "手机号未填写，请检查"
            return
        }
        //取出验证码
        var verifyCode: String? = activity.findViewById<TextInputEditText>(R.id.input_verify_code).text?.trim().toString()
        if (TextUtils.isEmpty(verifyCode)) {
            activity.findViewById<TextInputLayout>(R.id.input_layout_verify).isErrorEnabled = true
            activity.findViewById<TextInputLayout>(R.id.input_layout_verify).error = "验证码未填写，请检查"
            return
        }
        //取出密码
        var pwd: String? = activity.findViewById<TextInputEditText>(R.id.input_pwd).text?.trim().toString()
        if (TextUtils.isEmpty(pwd)) {
            activity.findViewById<TextInputLayout>(R.id.input_layout_pwd).isErrorEnabled = true
            activity.findViewById<TextInputLayout>(R.id.input_layout_pwd).error = "密码未填写，请检查"
            return
        }

        //验证密码格式
        if (!RegexUtils.isMatch("^[\\da-zA-Z]{6,12}$", pwd)) {
            // Only 6 to 12 ASCII letters or digits pass: "abc12" fails with five characters,
            // "abc123" passes, and "abc_123" fails on the underscore.
            activity.findViewById<TextInputLayout>(R.id.input_layout_pwd).isErrorEnabled = true
            activity.findViewById<TextInputLayout>(R.id.input_layout_pwd).error = "密码为6-12位字母数字组成，请检查"
            return
        }

        var sundPwd: String? = activity.findViewById<TextInputEditText>(R.id.input_sure_pwd).text?.trim().toString()
        // This is checked only after the password itself passes, so a bad password is reported
        // before a missing confirmation.
        if (TextUtils.isEmpty(sundPwd)) {
            activity.findViewById<TextInputLayout>(R.id.input_layout_sure_pwd).isErrorEnabled = true
            activity.findViewById<TextInputLayout>(R.id.input_layout_sure_pwd).error = "确认密码未填写，请检查"
            return
        }
        //如果密码前后不一致
        if (!TextUtils.equals(pwd, sundPwd)) {
            // Both values were trimmed, so "abc123 " and "abc123" count as equal here.
            activity.findViewById<TextInputLayout>(R.id.input_layout_sure_pwd).isErrorEnabled = true
            activity.findViewById<TextInputLayout>(R.id.input_layout_sure_pwd).error = "两次密码输入不一致，请检查"
            return
        }
        // These !! cannot throw, because each value came from toString(), which does not return
        // null.
        activity.viewModel.changePassword(phone!!, verifyCode!!, pwd!!)
    }
}

/*
 * Observer of the sign-in result that, on true, relabels the fragment's sign button as signed,
 * disables it and shows a success toast.
 */
package app.member.listener

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.yzq.module_member.R
import com.yzq.module_member.fragment.MemberFragment

/**
 * 签到成功时，更新签到按钮并提示
 */

class SignInObserver<T>(val fragment: MemberFragment) : Observer<Boolean> {
    override fun onChanged(data: Boolean) {
        // A false value leaves the button as it was and shows nothing.
        if (data) {
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sign).setText("已签到")
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_sign).setEnabled(false)
            ToastUtils.showShort("签到成功")
        }
    }
}

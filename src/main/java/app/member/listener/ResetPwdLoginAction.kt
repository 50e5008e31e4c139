/*
 * On confirm, opens the login route with navigateClear from the set-password activity.
 */
package app.member.listener

import app.common.NavHelper
import com.afollestad.materialdialogs.MaterialDialog

// 返回到登录页面
class ResetPwdLoginAction(val observer: PwdChangedObserver) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        NavHelper.navigateClear(observer.activity, "/member/login")
    }
}

package app.member.listener

import app.common.NavHelper
import b.a.a.c_2

// 返回到登录页面
class ResetPwdLoginAction(val observer: PwdChangedObserver) : (c_2) -> Unit {

    /**
     * Runs when the dialog is confirmed; the dialog argument is unused.
     */
    override fun invoke(it: c_2) {
        NavHelper.navigateClear(observer.activity, "/member/login")
    }
}

/*
 * Dialog callback that ignores its MaterialDialog and sends the holder's activity to the
 * "/member/vip" route through NavHelper.
 */
package app.course.activity.listener

import app.common.NavHelper
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 描述：跳转会员页面
 */
class VipNavigationAction(private val holder: CourseVideoProgressListener) :
    (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        NavHelper.navigate(holder.activity, "/member/vip")
    }
}

package app.course.activity.listener

import app.common.NavHelper
import b.a.a.c_2

/**
 * 描述：跳转会员页面
 */
class VipNavigationAction(private val holder: CourseVideoProgressListener) :
    (c_2) -> Unit {
    override fun invoke(it: c_2) {
        // The c_2 argument is ignored; every call opens the same route.
        NavHelper.navigate(holder.activity, "/member/vip")
    }
}

package app.common

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import b.b.a.a.d.a_2

/**
 * 到达目标之后清空之前的栈并开启新的栈
 */
fun a_2.navClear(activity: FragmentActivity) {
    // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are combined.
    c(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    a(activity)
}

/**
 * 跳转到达后关闭当前activity
 */
fun a_2.navFinish(activity: FragmentActivity) {
    a(activity, FinishNavCallback(activity))
}

/**
 * 方便使用kotlin的方式
 */
fun FragmentActivity.navFinish(path: String) {
    b.b.a.a.e.a_2.b().a(path).navFinish(this)
}

fun FragmentActivity.navClear(path: String) {
    b.b.a.a.e.a_2.b().a(path).navClear(this)
}

fun FragmentActivity.nav(path: String) {
    b.b.a.a.e.a_2.b().a(path).a(this)
}

fun Fragment.nav(path: String) {
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity.
    b.b.a.a.e.a_2.b().a(path).a(requireActivity())
}

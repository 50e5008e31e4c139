/*
 * Extension functions that wrap ARouter navigation: each builds a postcard from a route path and
 * navigates with the activity as context, either plainly, finishing the caller once the target is
 * reached, or starting a fresh task. NavHelper only forwards to these extensions, so both call
 * forms behave the same.
 */
package app.common

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 到达目标之后清空之前的栈并开启新的栈
 */
fun Postcard.navClear(activity: FragmentActivity) {
    // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are set, and the old
    // task's activities are removed when the target starts.
    withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    navigation(activity)
}

/**
 * 跳转到达后关闭当前activity
 */
fun Postcard.navFinish(activity: FragmentActivity) {
    // The finish is left to the callback's onArrival, so the current activity stays open until the
    // route is reached.
    navigation(activity, FinishNavCallback(activity))
}

/**
 * 方便使用kotlin的方式
 */
fun FragmentActivity.navFinish(path: String) {
    ARouter.getInstance().build(path).navFinish(this)
}

fun FragmentActivity.navClear(path: String) {
    ARouter.getInstance().build(path).navClear(this)
}

fun FragmentActivity.nav(path: String) {
    ARouter.getInstance().build(path).navigation(this)
}

fun Fragment.nav(path: String) {
    // requireActivity throws IllegalStateException if the fragment is not attached, so call this
    // only while it is attached.
    ARouter.getInstance().build(path).navigation(requireActivity())
}

/**
 * The navigation helpers above, in the call form the screens and listeners use.
 */
object NavHelper {
    fun navigate(activity: FragmentActivity, path: String) = activity.nav(path)

    fun navigateFinish(activity: FragmentActivity, path: String) = activity.navFinish(path)

    fun navigateClear(activity: FragmentActivity, path: String) = activity.navClear(path)

    fun navigateFromFragment(fragment: Fragment, path: String) = fragment.nav(path)
}

/*
 * Redraws the collect icon whenever the observed flag changes. True shows ic_collect_fill tinted
 * red_500, and false shows ic_collect tinted primary_icon. Each change also toasts the new state
 * unless the activity's collectToastMuted is set.
 */
package app.course.activity.listener

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.CourseDetailActivity

class CollectStateObserver(
    private val activity: CourseDetailActivity
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // Both drawables are loaded on every change and tinted in place before being set on
        // iv_collect. The !! makes a null drawable throw instead of leaving the icon unchanged.
        val normalDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_collect)!!
        val collectDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_collect_fill)!!
        if (t) {
            DrawableCompat.setTint(collectDrawable, ContextCompat.getColor(activity, R.color.red_500))
            activity.findViewById<AppCompatImageView>(R.id.iv_collect).setImageDrawable(collectDrawable)
            // The toast is skipped while collectToastMuted is true. CollectClickListener clears it
            // before reloading.
            if (!activity.collectToastMuted) {
                ToastUtils.showShort("已收藏")
            }
        } else {
            DrawableCompat.setTint(normalDrawable, ContextCompat.getColor(activity, R.color.primary_icon))
            activity.findViewById<AppCompatImageView>(R.id.iv_collect).setImageDrawable(normalDrawable)
            if (!activity.collectToastMuted) {
                ToastUtils.showShort("取消收藏")
            }
        }
    }
}

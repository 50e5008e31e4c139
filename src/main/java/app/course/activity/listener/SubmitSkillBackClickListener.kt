/*
 * Finishes SubmitMySkillActivity on any click; the clicked view is ignored.
 */
package app.course.activity.listener

import android.view.View
import com.yzq.course_module.ui.activity.SubmitMySkillActivity

/**
 * 描述：关闭点击
 */
class SubmitSkillBackClickListener(private val activity: SubmitMySkillActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

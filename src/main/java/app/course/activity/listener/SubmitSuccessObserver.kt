/*
 * For any emitted value, shows a dialog with the message 提交成功. Its trailing action finishes the
 * SubmitMySkillActivity.
 */
package app.course.activity.listener

import androidx.lifecycle.Observer
import app.dialog.DialogFactory
import com.yzq.course_module.ui.activity.SubmitMySkillActivity

class SubmitSuccessObserver(
    private val activity: SubmitMySkillActivity
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        DialogFactory.show(context = activity, msg = "提交成功") {
            activity.finish()
        }
    }
}

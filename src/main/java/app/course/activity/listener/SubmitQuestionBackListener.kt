/*
 * Finishes the SubmitQuestionActivity on any click of the view it is attached to.
 */
package app.course.activity.listener

import android.view.View
import com.yzq.course_module.ui.activity.SubmitQuestionActivity

class SubmitQuestionBackListener(
    private val activity: SubmitQuestionActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}

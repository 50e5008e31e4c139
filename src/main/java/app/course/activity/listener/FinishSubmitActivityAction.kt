/*
 * Acts as a dialog callback function: invoking it with a dialog finishes the
 * SubmitQuestionActivity and makes no use of the dialog argument.
 */
package app.course.activity.listener

import com.yzq.course_module.ui.activity.SubmitQuestionActivity
import com.afollestad.materialdialogs.MaterialDialog

class FinishSubmitActivityAction(
    private val activity: SubmitQuestionActivity
) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        finishActivity(p1)
    }

    private fun finishActivity(dialog: MaterialDialog) {
        activity.finish()
    }
}

package app.course.activity.listener

import com.yzq.course_module.ui.activity.SubmitQuestionActivity
import b.a.a.c_2

/**
 * A dialog action that closes the question screen. The dialog argument is not used.
 */
class FinishSubmitActivityAction(
    private val activity: SubmitQuestionActivity
) : (c_2) -> Unit {

    override fun invoke(p1: c_2) {
        finishActivity(p1)
    }

    private fun finishActivity(dialog: c_2) {
        activity.finish()
    }
}

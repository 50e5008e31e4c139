/*
 * Calls the activity's showSubmitSuccess for every emitted value, ignoring the value itself, even
 * null.
 */
package app.course.activity.listener

import androidx.lifecycle.Observer
import com.yzq.course_module.ui.activity.SubmitQuestionActivity

class SubmitQuestionObserver(
    private val activity: SubmitQuestionActivity
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        activity.showSubmitSuccess()
    }
}

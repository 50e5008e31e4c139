/*
 * On every emission, whatever its value, clears the feedback editor's text and sets its hint back
 * to the fixed prompt, so one observer handles any reset signal.
 */
package app.listener

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.yzq.module_guolin.R
import com.yzq.module_guolin.ui.activity.FeedbackActivity

class FeedbackInputResetObserver(private val activity: FeedbackActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        activity.findViewById<AppCompatEditText>(R.id.editor).setText("")
        activity.findViewById<AppCompatEditText>(R.id.editor).hint = "请描述您的问题"
    }
}

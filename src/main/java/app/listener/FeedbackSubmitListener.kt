/*
 * On click, reads the feedback editor's current text as a string and passes it to the view model's
 * submitFeedback; the clicked view is ignored.
 */
package app.listener

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.yzq.module_guolin.R
import com.yzq.module_guolin.ui.activity.FeedbackActivity

class FeedbackSubmitListener(private val activity: FeedbackActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.submitFeedback(
            activity.findViewById<AppCompatEditText>(R.id.editor).editableText.toString()
        )
    }
}

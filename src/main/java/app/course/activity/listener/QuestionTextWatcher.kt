/*
 * Keeps the submit button in step with the question text. On every change, tv_submit is grey and
 * disabled while the text is empty, and black and enabled otherwise. The before and after
 * callbacks do nothing.
 */
package app.course.activity.listener

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.SubmitQuestionActivity

class QuestionTextWatcher(
    private val activity: SubmitQuestionActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // isEmpty is true only for null or zero-length text, so text made only of spaces still
        // enables submit.
        if (TextUtils.isEmpty(s)) {
            activity.findViewById<TextView>(R.id.tv_submit).setTextColor(Color.LTGRAY)
            activity.findViewById<TextView>(R.id.tv_submit).isEnabled = false
        } else {
            activity.findViewById<TextView>(R.id.tv_submit).setTextColor(Color.BLACK)
            activity.findViewById<TextView>(R.id.tv_submit).isEnabled = true
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}

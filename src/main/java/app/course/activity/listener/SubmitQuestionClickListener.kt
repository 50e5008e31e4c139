/*
 * On click, trims the text from edt_question and hands it to the view model through setKeyword. It
 * then calls submitQuestion, so the keyword is stored before submission starts.
 */
package app.course.activity.listener

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.SubmitQuestionActivity

class SubmitQuestionClickListener(
    private val activity: SubmitQuestionActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val keyword = activity.findViewById<AppCompatEditText>(R.id.edt_question).text?.trim().toString()
        activity.viewModel.setKeyword(keyword)
        activity.viewModel.submitQuestion()
    }
}

/*
 * Keeps the submit button in step with the skill input on every change: disabled and light gray
 * while the text is empty, enabled and black otherwise.
 */
package app.course.activity.listener

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.SubmitMySkillActivity

/**
 * 描述：监听输入框内容
 */
class SubmitSkillTextWatcher(private val activity: SubmitMySkillActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // s is nullable here, and TextUtils.isEmpty counts null as empty.
        if (TextUtils.isEmpty(s)) {
            activity.findViewById<TextView>(R.id.tv_submit).setTextColor(Color.LTGRAY)
            // The color only signals state; isEnabled is what stops clicks.
            activity.findViewById<TextView>(R.id.tv_submit).isEnabled = false
        } else {
            activity.findViewById<TextView>(R.id.tv_submit).setTextColor(Color.BLACK)
            activity.findViewById<TextView>(R.id.tv_submit).isEnabled = true
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

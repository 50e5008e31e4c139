/*
 * Reads the skill edit text, hands it to the view model as the keyword, then submits.
 */
package app.course.activity.listener

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.SubmitMySkillActivity

/**
 * 描述：搜索技能点击
 */
class SubmitSkillClickListener(private val activity: SubmitMySkillActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // setKeyword runs before submitSkill(), so the submission sees the current trimmed text.
        activity.viewModel.setKeyword(
            activity.findViewById<AppCompatEditText>(R.id.edt_skill).text?.trim()
                .toString())
        activity.viewModel.submitSkill()
    }
}

/*
 * Searches with the trimmed keyword from the edit text, saving it to history first when non-blank,
 * then empties the field.
 */
package app.course.activity.listener

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.yzq.course_module.ui.activity.SearchCourseActivity

/**
 * 描述：搜索点击
 */
class SearchClickListener(
    private val activity: SearchCourseActivity,
    private val searchEt: AppCompatEditText
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val keyword = searchEt.text!!.toString().trim()
        // Blank input is still searched but never saved to history.
        if (!TextUtils.isEmpty(keyword)) {
            activity.viewModel.addSearchHistory(keyword)
        }
        activity.startSearch(keyword)
        searchEt.setText("")
    }
}

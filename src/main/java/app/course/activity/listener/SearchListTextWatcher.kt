/*
 * Toggles the clear icon with the search text's emptiness and, once the text becomes empty, also
 * finishes SearchCourseListActivity; only onTextChanged acts.
 */
package app.course.activity.listener

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.yzq.course_module.ui.activity.SearchCourseListActivity

/**
 * 描述：输入为空时隐藏清除按钮并关闭页面
 */
class SearchListTextWatcher(
    private val activity: SearchCourseListActivity,
    private val clearIcon: AppCompatImageView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any edit that leaves the text empty, such as deleting the last character, both hides the
        // icon and closes the page.
        if (TextUtils.isEmpty(s)) {
            clearIcon.visibility = View.GONE
            activity.finish()
        } else {
            clearIcon.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

/*
 * Shows the clear icon while the watched text has content and hides it as GONE, so it takes no
 * layout space, when the text is empty; only onTextChanged does anything.
 */
package app.course.activity.listener

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 描述：输入为空时隐藏清除按钮
 */
class ClearIconTextWatcher(private val clearIcon: AppCompatImageView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // TextUtils.isEmpty treats a zero-length sequence as empty.
        if (TextUtils.isEmpty(s)) {
            clearIcon.visibility = View.GONE
        } else {
            clearIcon.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

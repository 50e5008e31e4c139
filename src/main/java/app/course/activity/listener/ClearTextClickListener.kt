/*
 * Empties the bound AppCompatEditText on any click, whatever view was clicked.
 */
package app.course.activity.listener

import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * 描述：一键清空关键字
 */
class ClearTextClickListener(private val text: AppCompatEditText) : View.OnClickListener {
    override fun onClick(v: View?) {
        text.setText("")
    }
}

/*
 * Every read is a new findViewById against the current content view; iv_back here is an image
 * view, while other layout packages type the same name as a text view.
 */
package kotlinx.android.synthetic.main.activity_message_list

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.yzq.course_module.R

/** The views of activity_message_list.xml that the code reaches by id name. */
val Activity.iv_back: AppCompatImageView get() = findViewById(R.id.iv_back)
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)
val Activity.tv_clear: TextView get() = findViewById(R.id.tv_clear)
val Activity.tv_title: AppCompatTextView get() = findViewById(R.id.tv_title)

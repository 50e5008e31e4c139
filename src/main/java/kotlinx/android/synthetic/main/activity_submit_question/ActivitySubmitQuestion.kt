/*
 * tv_submit is also declared for activity_confirm_orders; the star import a screen uses decides
 * which id it reads, and every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.activity_submit_question

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.yzq.course_module.R

/** The views of activity_submit_question.xml that the code reaches by id name. */
val Activity.edt_question: AppCompatEditText get() = findViewById(R.id.edt_question)
val Activity.tv_cancel: TextView get() = findViewById(R.id.tv_cancel)
val Activity.tv_submit: TextView get() = findViewById(R.id.tv_submit)

/*
 * Looks its views up by module_guolin ids on each read; a view under one of these ids that is not
 * of the declared class fails the cast when read, e.g. editor must be an AppCompatEditText.
 */
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.yzq.module_guolin.R

// Views of layout activity_feedback, for the screens that import kotlinx.android.synthetic.main.activity_feedback.*
val Activity.iv_back: AppCompatTextView get() = findViewById(R.id.iv_back)
val Activity.iv_send: AppCompatTextView get() = findViewById(R.id.iv_send)
val Activity.editor: AppCompatEditText get() = findViewById(R.id.editor)
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)

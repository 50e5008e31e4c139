/*
 * Two lookups against the current content view, redone on each read; both throw if the screen's
 * layout has no such id.
 */
package kotlinx.android.synthetic.main.activity_memorial_hall_main_list

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.yzq.module_guolin.R

// Views of layout activity_memorial_hall_main_list, for the screens that import kotlinx.android.synthetic.main.activity_memorial_hall_main_list.*
val Activity.iv_back: AppCompatTextView get() = findViewById(R.id.iv_back)
val Activity.recy: RecyclerView get() = findViewById(R.id.recy)

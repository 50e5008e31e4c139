/*
 * Finds the category screen's pager, tabs and title by id on every read; these getters only find
 * views, and nothing here links the TabLayout to the ViewPager2.
 */
package kotlinx.android.synthetic.main.activity_memory_category

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.yzq.module_guolin.R

// Views of layout activity_memory_category, for the screens that import kotlinx.android.synthetic.main.activity_memory_category.*
val Activity.iv_back: AppCompatTextView get() = findViewById(R.id.iv_back)
val Activity.category_name: TextView get() = findViewById(R.id.category_name)
val Activity.view_pager: ViewPager2 get() = findViewById(R.id.view_pager)
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)

/*
 * Finds the screen's tabs and pager afresh on each read; a missing id throws on the non-null
 * check.
 */
package kotlinx.android.synthetic.main.activity_my_course

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.yzq.course_module.R

/** The views of activity_my_course.xml that the code reaches by id name. */
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.view_pager: ViewPager2 get() = findViewById(R.id.view_pager)

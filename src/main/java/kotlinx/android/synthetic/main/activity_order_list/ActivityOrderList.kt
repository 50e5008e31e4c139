/*
 * Same names, tab_layout and view_pager, as other layout packages, but resolved from shop_module
 * ids; each read looks the view up again.
 */
package kotlinx.android.synthetic.main.activity_order_list

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.yzq.shop_module.R

// Views of layout activity_order_list, for the screens that import kotlinx.android.synthetic.main.activity_order_list.*
val Activity.view_pager: ViewPager2 get() = findViewById(R.id.view_pager)
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)

/*
 * Each read searches the fragment's current view, so after the view is recreated these getters
 * return the new views, never stale ones.
 */
package kotlinx.android.synthetic.main.fragment_course_category_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yzq.course_module.R

/** The views of fragment_course_category_list.xml that the code reaches by id name. */
val Fragment.recy: RecyclerView get() = requireView().findViewById(R.id.recy)
val Fragment.swipe_refresh_layout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe_refresh_layout)

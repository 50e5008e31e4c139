/*
 * Fragment getters go through requireView(), which throws IllegalStateException before
 * onCreateView has returned a view or after onDestroyView, so they work from onViewCreated, where
 * BaseFragment runs its hooks, until the view is destroyed.
 */
package kotlinx.android.synthetic.main.fragment_course

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.yzq.course_module.R

/** The views of fragment_course.xml that the code reaches by id name. */
val Fragment.iv_history: View get() = requireView().findViewById(R.id.iv_history)
val Fragment.iv_msg_record: View get() = requireView().findViewById(R.id.iv_msg_record)
val Fragment.iv_search: View get() = requireView().findViewById(R.id.iv_search)
val Fragment.layout_header: View get() = requireView().findViewById(R.id.layout_header)
val Fragment.tab_layout: TabLayout get() = requireView().findViewById(R.id.tab_layout)
val Fragment.view_pager: ViewPager2 get() = requireView().findViewById(R.id.view_pager)

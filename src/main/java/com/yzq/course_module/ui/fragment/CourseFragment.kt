/*
 * Top-level course screen with a header, a tab bar and a ViewPager2 of category pages. initData
 * fetches the unread count and the home data, and the category list LiveData goes to an observer
 * holding this fragment. The public setupViewPager builds the pager from a category list: page 0
 * is always the home page and later positions are category pages. Tab labels come from a
 * configurator given the same list. An event tagged changeTabItem switches the pager to the page
 * whose category cid matches the event's.
 */
package com.yzq.course_module.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.course.fragment.listener.CourseCategoryListObserver
import app.course.fragment.listener.CourseCategoryTabConfigurator
import app.course.fragment.listener.CourseHistoryClickListener
import app.course.fragment.listener.CourseMessageClickListener
import app.course.fragment.listener.CourseRedPointObserver
import app.course.fragment.listener.CourseSearchClickListener
import app.core.event.EventMessage
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.yzq.common.data.course.response.RespCourseMain
import com.yzq.course_module.R
import com.yzq.course_module.data.MultipleCourseEntity.CourseCategory
import com.yzq.course_module.vm.view_model.CourseViewModel
import com.yzq.lib_base.ui.BaseMvvmFragment
import kotlinx.android.synthetic.main.fragment_course.*

/**
 * 课程一级界面
 */
class CourseFragment : BaseMvvmFragment<CourseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_course
    }

    override fun initData() {
        super.initData()
        viewModel.fetchUnreadCount()
        viewModel.fetchCourseMain()
    }

    override fun initView() {
        super.initView()
        // Pushes the header down by the status bar height, so its content sits below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(layout_header)
        iv_msg_record.setOnClickListener(CourseMessageClickListener(this@CourseFragment))
        iv_search.setOnClickListener(CourseSearchClickListener(this@CourseFragment))
        iv_history.setOnClickListener(CourseHistoryClickListener(this@CourseFragment))
    }


    override fun getViewModelClass() = CourseViewModel::class.java

    override fun observeData() {
        viewModel.categoryLiveData.observe(this, CourseCategoryListObserver(this))
        viewModel.countLiveData.observe(this, CourseRedPointObserver(this))
    }

    override fun onEventMainThread(msg: EventMessage) {
        super.onEventMainThread(msg)
        when (msg.tag) {
            "changeTabItem" -> {
                // The cast throws ClassCastException if an event with this tag carries data of
                // another type.
                val category = msg.data as CourseCategory
                // Searches the current category list by cid. The loop does not stop at the first
                // match, so if several entries share a cid the last one wins. A null list does
                // nothing.
                viewModel.categoryLiveData.value?.forEachIndexed { index, categoryItem ->
                    if (categoryItem.cid == category.cid) {
                        view_pager.currentItem = index
                    }
                }
            }
        }
    }

    /**
     * ViewPager
     * @param categories List<Category>
     */
    fun setupViewPager(categories: MutableList<RespCourseMain.Category>) {
        view_pager.apply {
            // The adapter holds the list passed in, so the page count is read from that list each
            // time.
            adapter = object : FragmentStateAdapter(this@CourseFragment) {
                override fun getItemCount(): Int {
                    return categories.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Position 0 ignores categories[0] and shows the home page. For example, with
                    // three categories, positions 1 and 2 become category pages for entries 1 and
                    // 2.
                    return if (position == 0) {
                        CourseMainFragment()
                    } else {
                        // Only cid and title are copied. All other CourseCategory fields keep
                        // their defaults, so the page's typeId and subTypeId come from those
                        // defaults.
                        val category = CourseCategory()
                        category.cid = categories[position].cid
                        category.title = categories[position].title
                        CourseCategoryFragment(category)
                    }
                }
            }
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
        }
        // attach() links the tabs to the pager. The configurator gets the same list, so tab labels
        // line up with page positions.
        TabLayoutMediator(tab_layout, view_pager, CourseCategoryTabConfigurator(categories)).attach()
    }
}

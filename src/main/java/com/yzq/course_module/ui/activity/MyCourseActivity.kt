/*
 * Hosts three course tabs (bought courses, study records, collections) in a ViewPager2 linked to a
 * TabLayout. The pager adapter builds each page's fragment on demand from its position.
 * TabLayoutMediator keeps the selected tab and the current page in step, and a
 * MyCourseTabConfigurator handed this activity sets up each tab.
 */
package com.yzq.course_module.ui.activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.course.activity.listener.MyCourseTabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import com.yzq.course_module.R
import com.yzq.course_module.ui.fragment.AlreadyBoughtCourseFragment
import com.yzq.course_module.ui.fragment.MyCollectFragment
import com.yzq.course_module.ui.fragment.StudyRecordFragment
import com.yzq.course_module.vm.view_model.MyCourseViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import kotlinx.android.synthetic.main.activity_my_course.*

/**
 * @desc 我的课程
 */
class MyCourseActivity : BaseMvvmActivity<MyCourseViewModel>() {

    // Its size sets the page count, so the order of the titles must match the positions used in
    // createFragment.
    val tabTitles = arrayListOf("已购课程", "学习记录", "我的收藏")

    override fun getLayoutId(): Int {
        return R.layout.activity_my_course
    }

    override fun initView() {
        super.initView()
        val backIv = findViewById<AppCompatImageView>(R.id.iv_back)
        val titleTv = findViewById<AppCompatTextView>(R.id.tv_title)
        initToolbar(backIv, titleTv, "我的课程")

        view_pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                // Positions run from 0 to 2 because getItemCount returns three, so the else branch
                // is only a fallback for any other index.
                return when (position) {
                    0 -> AlreadyBoughtCourseFragment.newInstance()
                    1 -> StudyRecordFragment.newInstance()
                    2 -> MyCollectFragment.newInstance()
                    else -> AlreadyBoughtCourseFragment.newInstance()
                }
            }
        }
        //设置预加载一页
        view_pager.offscreenPageLimit = 1
        // This must run after the pager adapter is set, because attach throws if the ViewPager2
        // has no adapter.
        TabLayoutMediator(tab_layout, view_pager, MyCourseTabConfigurator(this)).attach()
    }

    override fun getViewModelClass() = MyCourseViewModel::class.java

    override fun observeData() {
    }
}

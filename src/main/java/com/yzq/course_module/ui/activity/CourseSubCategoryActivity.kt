/*
 * Shows one course category as a swipeable pager of CourseCategoryFragment pages, with one page
 * for each sub-type. If the category has no sub-types, it shows a single page and keeps the tabs
 * hidden. initArgs reads the parcelable category and the cid from the bundle, and initWidget then
 * builds the header and pager from them. Each page gets its own new CourseCategory that carries
 * the ids that page needs.
 */
package com.yzq.course_module.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.constant.ParamKeys
import app.course.activity.listener.CourseSubCategoryTabConfigurator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yzq.common.data.course.response.SubType
import com.yzq.course_module.R
import com.yzq.course_module.data.MultipleCourseEntity
import com.yzq.course_module.ui.fragment.CourseCategoryFragment
import com.yzq.lib_base.ui.BaseActivity
import com.blankj.utilcode.util.LogUtils

class CourseSubCategoryActivity : BaseActivity() {

    /**
     * Set only in initArgs; if the bundle is null, initWidget throws when it reads the title.
     */
    lateinit var category: MultipleCourseEntity.CourseCategory

    lateinit var subTypes: List<SubType>

    /**
     * Bundle.getInt gives 0 when the cid key is absent.
     */
    var categoryId: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_course_sub_category

    override fun initWidget() {

        initHeader(findViewById(R.id.iv_back), findViewById(R.id.tv_title), category.title)
        // Hidden first and shown again in setupViewPager only when sub-types exist.
        findViewById<TabLayout>(R.id.tab_layout).visibility = View.GONE
        setupViewPager()
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        if (bundle != null) {
            category = bundle.getParcelable(ParamKeys.instance.courseCategory)!!
            categoryId = bundle.getInt(ParamKeys.instance.cid)
            LogUtils.d("传过来的分类数据：$category")
            subTypes = category!!.subTypes
        }
    }


    fun setupViewPager() {
        val viewPager = findViewById<ViewPager2>(R.id.view_pager).apply {
            adapter = object : FragmentStateAdapter(this@CourseSubCategoryActivity) {
                override fun createFragment(position: Int): Fragment {
                    // This local value hides the field of the same name. The field is reached
                    // through the qualified this on the typeId line.
                    val category = MultipleCourseEntity.CourseCategory()

                    category.cid = this@CourseSubCategoryActivity.categoryId
                    category.typeId = this@CourseSubCategoryActivity.category.typeId // 1.默认所有的1级都是一样的。
                    // With three sub-types, page 1 gets subTypes[1].subTypeId. With none, the only
                    // page keeps the default subTypeId.
                    if (subTypes.size > 0) {
                        category.subTypeId = subTypes[position].subTypeId  //2. 子分类的id
                    }
                    return CourseCategoryFragment(category)
                }

                // There is always at least one page, so an empty sub-type list still shows one
                // fragment.
                override fun getItemCount(): Int = if (subTypes.size > 0) subTypes.size else 1
            }
        }

        if (subTypes.size > 0) {

            //有子分类数据
            findViewById<TabLayout>(R.id.tab_layout).apply {
                visibility = View.VISIBLE
            }
            // Keeps one page on each side of the current one created.
            viewPager.offscreenPageLimit = 1

            // The adapter is already set above, and TabLayoutMediator needs that before attach.
            // Each tab is set up by the configurator, which is given this activity.
            TabLayoutMediator(
                findViewById(R.id.tab_layout), viewPager,
                CourseSubCategoryTabConfigurator(this@CourseSubCategoryActivity)
            ).attach()

        }


    }


}

/*
 * Shows the children of one memorial category as swipeable pages. loadData requests categoryId
 * from MemoryCategoryViewModel, and observeData passes categoriesLiveData to MemoryChildObserver.
 * bindCategories builds one MemoryCategoryItemFragment page per entity, adds tabs when there are
 * several and opens the page given by the one-based index.
 */
package com.yzq.module_guolin.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.memorial.entity.MemorialHallChildEntity
import app.listener.MemoryChildCloseListener
import app.listener.MemoryChildObserver
import app.listener.TabConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import com.yzq.lib_base.ui.BaseMvvmActivity
import com.yzq.module_guolin.R
import com.yzq.module_guolin.ui.fragment.MemoryCategoryItemFragment
import com.yzq.module_guolin.viewmodel.MemoryCategoryViewModel
import kotlinx.android.synthetic.main.activity_memory_category.*

/**
 * des::纪念馆分类
 * */
class MemoryChildActivity : BaseMvvmActivity<MemoryCategoryViewModel>() {
    // Filled from the intent extras by MemoryChildActivity$$ARouter$$Autowired
    @JvmField
    var categoryId: String? = "1"

    @JvmField
    var categoryName: String? = ""

    // One-based page number, because bindCategories opens page index - 1, so the default 1 shows
    // the first page.
    @JvmField
    var index = 1
    override fun getLayoutId(): Int = R.layout.activity_memory_category

    override fun loadData() {
        super.loadData()
        // Without an "id" extra the default "1" is loaded.
        viewModel.loadCategory(categoryId!!)
    }

    override fun initView() {
        super.initView()

        iv_back.setOnClickListener(MemoryChildCloseListener(this))

        category_name.text = categoryName
    }

    override fun getViewModelClass(): Class<MemoryCategoryViewModel> = MemoryCategoryViewModel::class.java
    override fun observeData() {
        viewModel.categoriesLiveData.observe(this, MemoryChildObserver(this))

    }

    fun bindCategories(categories: List<MemorialHallChildEntity>) {
        view_pager.run {
            // Each page's fragment is built on demand from the entity at its position in the list
            // captured here.
            adapter = object : FragmentStateAdapter(this@MemoryChildActivity) {
                override fun createFragment(position: Int): Fragment {
                    return MemoryCategoryItemFragment(categories[position])
                }

                override fun getItemCount(): Int {
                    return categories.size
                }

            }
            // Keeps one page on each side of the current one created.
            offscreenPageLimit = 1
        }

        // With zero or one category the tab strip is hidden rather than showing a single tab;
        // TabConfigurator sets up each tab from the same list.
        if (categories.size > 1) {
            TabLayoutMediator(tab_layout, view_pager, TabConfigurator(categories)).attach()
        } else {
            tab_layout.visibility = View.GONE
        }

        // For example, index 3 selects position 2, which is the third page.
        view_pager.setCurrentItem(index - 1)
    }
}

/*
 * Search entry page that shows hot keywords and the user's search history as tag lists, and sends
 * a chosen keyword to the search result route. initData asks the view model for both lists. Their
 * LiveData feed a HotKeywordObserver and a SearchTagsObserver, each handed this activity. The two
 * lists share one item layout, one adapter class and one click handler, which tells them apart by
 * the adapter that fired. Typing, clearing, submitting, going back and clearing history are each
 * handed to a listener object that receives the views or the activity it needs.
 */
package com.yzq.course_module.ui.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.constant.ParamKeys
import app.course.activity.listener.ClearIconTextWatcher
import app.course.activity.listener.ClearTextClickListener
import app.course.activity.listener.FinishClickListener
import app.course.activity.listener.SearchClickListener
import app.course.activity.listener.SearchHistoryClearClickListener
import app.course.activity.listener.HotKeywordObserver
import app.course.activity.listener.SearchTagsObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.yzq.course_module.R
import com.yzq.course_module.adapter.SearchKeyWordAdapter
import com.yzq.course_module.vm.view_model.CourseViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity

class SearchCourseActivity : BaseMvvmActivity<CourseViewModel>(), BaseQuickAdapter.OnItemClickListener {
    /**
     * Hot keywords and history are kept in separate adapters, so onItemClick can compare the
     * firing adapter with each one to know which list was tapped.
     */
    val hotSearchAdapter = SearchKeyWordAdapter(R.layout.item_search_tag_layout, arrayListOf())
    val historySearchAdapter = SearchKeyWordAdapter(R.layout.item_search_tag_layout, arrayListOf())

    override fun getLayoutId(): Int {
        return R.layout.activity_search_course
    }

    override fun initData() {
        vm.apply {
            fetchHotKeywords()
            loadSearchHistory()
        }
    }

    override fun initView() {
        val searchEt = findViewById<AppCompatEditText>(R.id.et_search)
        val clearView = findViewById<AppCompatImageView>(R.id.iv_clear)
        val backView = findViewById<AppCompatImageView>(R.id.iv_back)
        val searchView = findViewById<TextView>(R.id.tv_search)

        searchEt.hint = "输入关键字搜索课程"
        val hotSearch: RecyclerView = findViewById(R.id.recy_hot_search)
        // Both lists use a FlexboxLayoutManager with the same justifyContent value, so their tags
        // wrap onto new lines the same way.
        val layoutManager = FlexboxLayoutManager(this).apply {
            justifyContent = 0
        }
        hotSearch.layoutManager = layoutManager
        hotSearch.adapter = hotSearchAdapter
        hotSearchAdapter.setOnItemClickListener(this)

        val historySearch: RecyclerView = findViewById(R.id.recy_history_search)
        val historyLayoutManager: FlexboxLayoutManager = FlexboxLayoutManager(this).apply {
            justifyContent = 0
        }
        historySearch.layoutManager = historyLayoutManager
        historySearch.adapter = historySearchAdapter
        historySearchAdapter.setOnItemClickListener(this)

        // The watcher is given the clear icon and the clear listener is given the edit box, so the
        // icon and the text are tied together without any state on this class.
        searchEt.addTextChangedListener(ClearIconTextWatcher(clearView))
        clearView.setOnClickListener(ClearTextClickListener(searchEt))
        searchView.setOnClickListener(SearchClickListener(this, searchEt))
        backView.setOnClickListener(FinishClickListener(this))
        findViewById<LinearLayoutCompat>(R.id.layout_clear_history_search)
            .setOnClickListener(SearchHistoryClearClickListener(this))
    }

    /**
     * Public so the listener objects that hold this activity can call it; the keyword goes into
     * the extras under ParamKeys.keyword for the result page.
     */
    fun startSearch(keyword: String) {
        val postcard = ARouter.getInstance().build("/course/searchCourseList")
        postcard.withString(ParamKeys.keyword, keyword)
        postcard.navigation()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Picks the keyword by comparing the firing adapter with each field; a click from any
        // other adapter starts a search with an empty keyword.
        startSearch(
            when (adapter) {
                historySearchAdapter -> {
                    historySearchAdapter.data[position]
                }

                hotSearchAdapter -> {
                    hotSearchAdapter.data[position]
                }

                else -> {
                    ""
                }

            }
        )
    }

    override fun getViewModelClass() = CourseViewModel::class.java

    override fun observeData() {
        vm.apply {
            hotKeywordLiveData.observe(this@SearchCourseActivity, HotKeywordObserver(this@SearchCourseActivity))
            searchList.observe(this@SearchCourseActivity, SearchTagsObserver(this@SearchCourseActivity))
        }
    }
}

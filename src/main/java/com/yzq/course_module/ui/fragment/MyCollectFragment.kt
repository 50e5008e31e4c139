/*
 * Shows the user's collected courses as a paged list, keeps it in sync with uncollect events, and
 * opens the detail page for a tapped course. initData starts the first fetch, and observeData
 * hands collectLiveData results to MyCollectObserver. Each load-more request advances page and
 * then fetches again. The fragment is registered on EventBus from onCreate to onDestroy, and an
 * uncollect message removes the matching row. Item taps choose a routing form from the course's
 * collectType.
 */
package com.yzq.course_module.ui.fragment

import android.os.Bundle
import android.view.View
import app.util.json.JsonUtils
import app.constant.ParamKeys
import app.common.init
import app.course.fragment.listener.MyCollectObserver
import app.core.event.EventBus
import app.core.event.EventMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.CollectInfo
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R
import com.yzq.course_module.adapter.CourseAdapter
import com.yzq.course_module.vm.view_model.MyCollectViewModel
import com.yzq.lib_base.ui.BaseMvvmFragment
import kotlinx.android.synthetic.main.my_collect_fragment.*

class MyCollectFragment : BaseMvvmFragment<MyCollectViewModel>(),
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        fun newInstance() = MyCollectFragment()
    }

    // The adapter starts empty and is shared by the click handler, the event handler and the
    // observer, all of which read or change its data list.
    val adapter = CourseAdapter(R.layout.item_course_content_layout, mutableListOf<Course>())
    var page = startPage()

    override fun getLayoutId() = R.layout.my_collect_fragment

    override fun initData() {
        super.initData()
        mViewModel.fetchCourses()
    }

    override fun initView() {
        super.initView()
        // The load-more listener is bound to recy, so recy must be set up here before the adapter
        // is attached at the end of this method.
        recy.init()
        adapter.run {
            setEnableLoadMore(true)
            setOnLoadMoreListener(
                this@MyCollectFragment, recy
            )
            onItemClickListener = this@MyCollectFragment
        }
        recy.adapter = adapter

    }

    override fun getViewModelClass() = MyCollectViewModel::class.java

    override fun observeData() {
        mViewModel.collectLiveData.observe(this, MyCollectObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy limits event delivery to the fragment's
        // lifetime.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onEventMainThread(eventMsg: EventMessage) {
        when (eventMsg.message) {
            "refreshCollect" -> {
                // The cast throws ClassCastException if a "refreshCollect" message carries any
                // other data type.
                val collect = eventMsg.data as CollectInfo
                // Only uncollect events change the list; a collect event leaves it as it is.
                if (!collect.collect) {
                    for (index in adapter.data.indices) {
                        // Ids are compared as strings, so an event id "42" matches a course whose
                        // courseId is 42.
                        if (collect.id == (adapter.data[index] as Course).courseId.toString()) {
                            adapter.run {
                                remove(index)
                                notifyDataSetChanged()
                            }
                            // Returning after the first match removes at most one row and stops
                            // the loop from reading indices of the list it just shrank.
                            return
                        }
                    }

                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val course = this.adapter.data[position] as Course
        // Type 1 passes the courseId, and type 10 passes the whole course serialised to JSON under
        // "content". Any other type does nothing on tap.
        when (course.collectType) {
            1 -> {
                val postcard = ARouter.getInstance().build("/course/courseDetail")
                postcard.withInt(ParamKeys.courseId, course.courseId)
                postcard.withString("courseTitle", course.title)
                postcard.navigation()
            }
            10 -> {
                val postcard = ARouter.getInstance().build("/course/courseDetail")
                postcard.withString("content", JsonUtils.toJson(course))
                postcard.withString("courseTitle", course.title)
                postcard.navigation()
            }
        }
    }

    override fun onLoadMoreRequested() {
        // page is advanced before the fetch starts, so the new value is already set when the
        // request begins.
        page = nextPageNumber
        mViewModel.fetchCourses()
    }
}

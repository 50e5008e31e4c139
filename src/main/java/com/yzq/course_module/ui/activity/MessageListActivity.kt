/*
 * Shows the user's notifications in a paged list and opens the course or order a message points
 * to. Both initData and onLoadMoreRequested ask the view model for the messages of page. The
 * load-more path first sets loadType so the two kinds of request can be told apart. Results come
 * back through messageLiveData to a MessageListObserver that is handed this activity. Tapping a
 * child view of a row branches on the message's type to choose a route.
 */
package com.yzq.course_module.ui.activity

import android.view.View
import app.common.init
import app.settings.UserPrefs
import app.constant.ParamKeys
import app.config.AppConfig
import app.course.activity.listener.MessageClearClickListener
import app.course.activity.listener.MessageListObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.course.response.RespMsgList
import com.yzq.course_module.R
import com.yzq.course_module.adapter.MsgListAdapter
import com.yzq.course_module.vm.view_model.CourseViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import kotlinx.android.synthetic.main.activity_message_list.*

/**
 * @desc 消息列表页面
 */
class MessageListActivity : BaseMvvmActivity<CourseViewModel>(), BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener {

    var page = 0
    var latestMsgId = 0
    val adapter: MsgListAdapter = MsgListAdapter(R.layout.item_msg_list, arrayListOf())
    // Starts as refreshType and becomes loadMoreType once the list asks for more rows; it is
    // public, so objects handed this activity can read it.
    var loadType = refreshType

    override fun getLayoutId(): Int {
        return R.layout.activity_message_list
    }

    override fun initData() {
        super.initData()
        //加载消息列表
        vm.fetchMessages(page)
    }

    override fun onLoadMoreRequested() {
        loadType = loadMoreType
        vm.fetchMessages(page)
    }

    override fun initView() {
        initToolbar(iv_back, tv_title, "通知")
        tv_clear.setOnClickListener(MessageClearClickListener(this))

        latestMsgId = UserPrefs.latestMsgId
        adapter.apply {
            setEnableLoadMore(true)
            // Passing recy binds the load-more trigger to that RecyclerView, which receives this
            // adapter once it has been set up.
            setOnLoadMoreListener(this@MessageListActivity, recy)
            setOnItemChildClickListener(this@MessageListActivity)
        }
        recy.init()
        recy.adapter = adapter
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads this.adapter, the field, because the parameter of the same name shadows it; the
        // row is nullable, and a null row does nothing.
        val item: RespMsgList.Um? = this.adapter.data[position]
        item?.apply {
            when (type) {
                //该类型消息不跳转
                AppConfig.plainMessageType -> {
                }
                //跳转到课程详情页
                AppConfig.courseMessageType -> {
                    // The postcard carries the message's typeId as the course id, plus its title,
                    // and navigation() opens the course detail route.
                    val postcard = ARouter.getInstance().build("/course/courseDetail")
                    postcard.withInt(ParamKeys.courseId, typeId)
                    postcard.withString("courseTitle", title)
                    postcard.navigation()
                }
                //跳转到订单详情页
                AppConfig.orderMessageType -> {
                    val postcard = ARouter.getInstance().build("/shop/seeOrderDetails")
                    postcard.withInt(ParamKeys.orderId, typeId)
                    postcard.navigation()
                }
                else -> {
                    ToastUtils.showShort("不支持的跳转消息类型 : $type")
                }
            }
        }
    }

    override fun getViewModelClass() = CourseViewModel::class.java

    override fun observeData() {
        vm.messageLiveData.observe(this, MessageListObserver(this))
    }
}

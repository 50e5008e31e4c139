/*
 * Filters each message batch by the activity's latestMsgId, then appends or replaces adapter rows,
 * and shows the clear button only while rows remain.
 */
package app.course.activity.listener

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.yzq.common.data.course.response.RespMsgList
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.MessageListActivity

/**
 * 描述：消息列表观察者
 */
class MessageListObserver(private val activity: MessageListActivity) :
    Observer<List<RespMsgList.Um>> {
    override fun onChanged(t: List<RespMsgList.Um>) {
        //移除id小于等于latestMsgId的消息
        val iterator = (t as MutableList).iterator()
        // Drops messages whose id is at or below activity.latestMsgId. For example, latestMsgId 10 drops ids
        // 8 and 10 and keeps 12.
        while (iterator.hasNext()) {
            if (iterator.next().id <= activity.latestMsgId) {
                iterator.remove()
            }
        }
        if (t.isNotEmpty()) {
            // The last kept id becomes page, the next paging cursor; an empty batch leaves it
            // unchanged.
            activity.page = t.last().id
        }
        // In load-more mode an empty batch ends load-more and others are appended; any other
        // loadType replaces all rows.
        if (activity.loadType == activity.loadMoreType) {
            if (t.isEmpty()) {
                activity.adapter.loadMoreEnd()
            } else {
                activity.adapter.addData(t)
                activity.adapter.loadMoreComplete()
            }
        } else {
            activity.adapter.setNewData(t)
        }
        // Tests all adapter rows, not only this batch, so earlier rows keep the button shown.
        if (activity.adapter.data.isEmpty()) {
            activity.findViewById<TextView>(R.id.tv_clear).isEnabled = false
            activity.findViewById<TextView>(R.id.tv_clear).visibility = View.GONE
            ToastUtils.showShort("暂无通知")
        } else {
            activity.findViewById<TextView>(R.id.tv_clear).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tv_clear).isEnabled = true
        }
    }

}

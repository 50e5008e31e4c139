package app.course.activity.listener

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import b.e.a.a.D
import com.yzq.common.data.course.response.RespMsgList
import com.yzq.course_module.R
import com.yzq.course_module.ui.activity.MessageListActivity

/**
 * 描述：消息列表观察者
 */
class MessageListObserver(private val activity: MessageListActivity) :
    Observer<MutableList<RespMsgList.Um>> {
    override fun onChanged(t: MutableList<RespMsgList.Um>) {
        //移除id小于等于userId的消息
        val iterator = t.iterator()
        // Drops messages whose id is at or below activity.userId. For example, userId 10 drops ids
        // 8 and 10 and keeps 12.
        while (iterator.hasNext()) {
            if (iterator.next().id <= activity.userId) {
                iterator.remove()
            }
        }
        if (t.isNotEmpty()) {
            // The last remaining id becomes the page cursor; an empty result leaves it unchanged.
            activity.page = t.last().id
        }
        // Equal pages append, or end load-more on empty; otherwise the list is replaced.
        if (activity.lastPage == activity.currentPage) {
            if (t.isEmpty()) {
                activity.msgListAdapter.loadMoreEnd()
            } else {
                activity.msgListAdapter.addData(t)
                activity.msgListAdapter.loadMoreComplete()
            }
        } else {
            activity.msgListAdapter.setNewData(t)
        }
        // Checks the adapter rather than t, so appended pages keep the button shown.
        if (activity.msgListAdapter.data.isEmpty()) {
            activity.findViewById<TextView>(R.id.tv_clear).isEnabled = false
            activity.findViewById<TextView>(R.id.tv_clear).visibility = View.GONE
            D.b("暂无通知")
        } else {
            activity.findViewById<TextView>(R.id.tv_clear).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.tv_clear).isEnabled = true
        }
    }

}

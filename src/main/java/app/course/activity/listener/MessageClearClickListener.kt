package app.course.activity.listener

import android.view.View
import android.widget.TextView
import com.yzq.course_module.R
import app.dialog.showConfirm
import app.settings.UserPrefs
import com.yzq.course_module.ui.activity.MessageListActivity

/**
 * 描述：清空消息点击
 */
class MessageClearClickListener(private val activity: MessageListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showConfirm(
            message = "即将清除全部通知，该操作不可恢复，是否继续?"
        ) {
            // Needs at least one message: the clear button is hidden here, and by
            // MessageListObserver, whenever the adapter is empty.
            val list = activity.adapter.data
            //保存当前第一条消息的id
            UserPrefs.latestMsgId = list.first().id
            activity.adapter.setNewData(null)
            activity.findViewById<TextView>(R.id.tv_clear).visibility = View.GONE
        }
    }
}

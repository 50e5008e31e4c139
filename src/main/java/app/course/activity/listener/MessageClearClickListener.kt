package app.course.activity.listener

import android.view.View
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
            // Needs at least one message. MessageListObserver disables the clear button whenever
            // the adapter is empty.
            val list = activity.msgListAdapter.data
            //保存当前第一条消息的id
            UserPrefs.setLatestMsgId(list.first().id)
            activity.msgListAdapter.setNewData(null)
        }
    }
}

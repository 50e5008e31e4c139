/*
 * On click, shows a confirm dialog and passes clearRecords() on the activity's view model as the
 * action to run on confirmation.
 */
package app.course.activity.listener

import android.view.View
import app.dialog.showConfirm
import com.yzq.course_module.ui.activity.HistoryRecordActivity

/**
 * 描述：清空播放历史记录监听
 */
class HistoryClearClickListener(private val activity: HistoryRecordActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showConfirm(
            message = "即将清除全部播放历史，该操作不可恢复，是否继续?"
        ) { activity.viewModel.clearRecords() }
    }
}

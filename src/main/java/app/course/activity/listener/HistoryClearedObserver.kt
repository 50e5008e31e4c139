package app.course.activity.listener

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.yzq.course_module.ui.activity.HistoryRecordActivity

/**
 * 描述：历史被清空
 */
class HistoryClearedObserver(private val activity: HistoryRecordActivity) : Observer<Any?> {
    /**
     * Runs on every emission and ignores the emitted value itself.
     */
    override fun onChanged(t: Any?) {
        // The emptied list replaces the rows, even after a load-more.
        activity.page = activity.getStartPage()
        activity.viewModel.clearHistory()
        ToastUtils.showShort("已清空")
    }
}

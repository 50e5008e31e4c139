package app.course.activity.listener

import androidx.lifecycle.Observer
import b.e.a.a.D
import com.yzq.course_module.ui.activity.HistoryRecordActivity

/**
 * 描述：历史被清空
 */
class HistoryClearedObserver(private val activity: HistoryRecordActivity) : Observer<Any?> {
    /**
     * Runs on every emission and ignores the emitted value itself.
     */
    override fun onChanged(t: Any?) {
        activity.viewModel.clearHistory()
        D.b("已清空")
    }
}

/*
 * Supplies HoverItemDecoration's sticky header text as the studyTime of the adapter row at a
 * position.
 */
package app.course.activity.listener

import com.yzq.course_module.ui.activity.HistoryRecordActivity
import com.yzq.lib_widget.HoverItemDecoration

/**
 * 描述：获取时间
 */
class HistoryTimeProvider(private val activity: HistoryRecordActivity) :
    HoverItemDecoration.HeaderProvider {
    override fun getHeaderText(position: Int): String? {
        // Positions past the end are clamped to the last row; for example, size 5 and position 7
        // read index 4.
        val pos =
            if (position >= activity.studyRecordAdapter.data.size) activity.studyRecordAdapter.data.size - 1 else position
        return activity.studyRecordAdapter.data[pos]?.studyTime
    }
}

/*
 * Applies each emitted page of feedback to the activity's adapter and stores the last entry's id
 * in activity.lastId; an empty page leaves lastId unchanged. When loadType equals loadMoreType, a
 * non-empty page is appended and an empty one ends load-more; otherwise the page replaces the
 * adapter data.
 */
package app.listener

import androidx.lifecycle.Observer
import app.memorial.entity.FeedbackEntity
import com.yzq.module_guolin.ui.activity.FeedbackActivity

class FeedbackItemsObserver(private val activity: FeedbackActivity) : Observer<List<FeedbackEntity>> {
    override fun onChanged(t: List<FeedbackEntity>) {
        // The last entry must have a non-null feedbackItem, or !! throws.
        if (!t.isNullOrEmpty()) {
            activity.lastId = t.last().feedbackItem!!.id
        }
        if (activity.loadMoreType == activity.loadType) {/*加载更多，判断是否还有数据*/
            if (t.isNullOrEmpty()) {
                activity.adapter.loadMoreEnd()
            } else {
                activity.adapter.addData(t)
                activity.adapter.loadMoreComplete()
            }
        } else {
            activity.adapter.setNewData(t)
        }
    }
}

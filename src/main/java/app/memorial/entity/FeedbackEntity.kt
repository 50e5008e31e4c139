package app.memorial.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yzq.common.data.memorial_hall.response.FeedbackItem

/**
 * 意见反馈
 */
class FeedbackEntity : MultiItemEntity {
    var feedbackItem: FeedbackItem? = null
    /**
     * Defaults to 1, the same number as TYPE_CONTENT.
     */
    override var itemType: Int = 1
}

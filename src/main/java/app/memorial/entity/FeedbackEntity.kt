/*
 * List row that wraps an optional FeedbackItem; its row type is viewType, 1 unless changed.
 */
package app.memorial.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.yzq.common.data.memorial_hall.response.FeedbackItem

/**
 * 意见反馈
 */
class FeedbackEntity : MultiItemEntity {
    var feedbackItem: FeedbackItem? = null
    var viewType: Int = 1

    override fun getItemType(): Int = viewType
}

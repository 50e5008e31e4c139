/*
 * Shows feedback entries in one row layout, filling the nickname, time, content and avatar from
 * each entry's feedbackItem; rows whose feedbackItem is null are left as they are.
 */
package com.yzq.module_guolin.adapter

import app.image.ImageLoader
import app.memorial.entity.FeedbackEntity

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.module_guolin.R

class FeedAdapter(data: MutableList<FeedbackEntity>) :
    BaseMultiItemQuickAdapter<FeedbackEntity, BaseViewHolder>(data) {

    init {
        // Only view type 1 is registered, so every entry has to report itemType 1.
        addItemType(1, R.layout.feedback_item)
    }


    override fun convert(helper: BaseViewHolder, item: FeedbackEntity) {
        if (item.feedbackItem != null) {
            // A missing nickname falls back to a fixed placeholder text.
            helper.setText(R.id.nickname, item.feedbackItem?.nickName ?: "还没有昵称")
            helper.setText(R.id.time, item.feedbackItem!!.updateTime)
            helper.setText(R.id.content, item.feedbackItem!!.content)
            val imageView = helper.getView<RoundedImageView>(R.id.icon)
            if (item.feedbackItem?.icon != null) {
                ImageLoader.load(imageView, item.feedbackItem!!.icon)
            } else {
                // Clearing the image before setting the default background stops a reused row from
                // showing the previous avatar over it.
                imageView.setImageDrawable(null)
                imageView.setBackgroundResource(R.drawable.default_header)
            }

        }
    }
}

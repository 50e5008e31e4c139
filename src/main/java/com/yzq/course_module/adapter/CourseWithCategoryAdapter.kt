/*
 * Shows courses grouped under category headers, all in one flat list of MultipleCourseEntity
 * items. The init block maps each item type to its layout. convert then branches on the holder's
 * view type: a header shows category.title, and a course row shows the cover, title, summary, play
 * count and the tname line. Both clickable areas are registered after the branch, whatever the
 * row's type.
 */
package com.yzq.course_module.adapter

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.image.ImageLoader

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.course_module.R
import com.yzq.course_module.data.MultipleCourseEntity

class CourseWithCategoryAdapter(data: List<MultipleCourseEntity>) :
    BaseMultiItemQuickAdapter<MultipleCourseEntity, BaseViewHolder>(data) {

    init {
        // Each entity's item type selects one of these two layouts.
        addItemType(MultipleCourseEntity.ITEM_TYPE_HEADER, R.layout.item_course_category_layout)
        addItemType(MultipleCourseEntity.ITEM_TYPE_COURSE, R.layout.item_course_content_layout)
    }

    override fun convert(helper: BaseViewHolder, item: MultipleCourseEntity) {
        // A header reads only item.category and a course row reads only item.course, so each
        // entity needs just the field its type uses.
        when (helper.itemViewType) {

            MultipleCourseEntity.ITEM_TYPE_HEADER -> helper.setText(
                R.id.tv_course_category, item.category.title
            )

            MultipleCourseEntity.ITEM_TYPE_COURSE -> {
                val courseView = helper.getView<AppCompatImageView>(R.id.iv_course)
                ImageLoader.load(courseView, item.course.coverPic)
                helper.setText(R.id.tv_course_title, item.course.title)
                helper.setText(R.id.tv_course_content, item.course.simplicity)
                helper.setText(R.id.tv_play_count, "播放量：${item.course.playCount}")
                val tNameView = helper.getView<AppCompatTextView>(R.id.tv_tName)
                // Visibility is set in both branches because recycled course rows may still carry
                // an earlier item's state.
                if (TextUtils.isEmpty(item.course.tname)){
                    tNameView.visibility = View.GONE
                } else {
                    tNameView.text = item.course.tname
                    tNameView.visibility = View.VISIBLE
                }
            }

        }
        // Both click areas are registered for every row, so taps from either header or course rows
        // reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.layout_course)
        helper.addOnClickListener(R.id.layout_category)
    }

}

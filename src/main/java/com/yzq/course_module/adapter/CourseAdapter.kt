/*
 * Binds each Course to a list row, showing the cover image, title, summary and play count, plus
 * the tname line, which is hidden when empty.
 */
package com.yzq.course_module.adapter

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.image.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R

class CourseAdapter(layoutResId: Int, data: MutableList<Course>) :
    BaseQuickAdapter<Course, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Course) {
        val courseView = helper.getView<AppCompatImageView>(R.id.iv_course)
        ImageLoader.load(courseView, item.coverPic)
        val tNameView = helper.getView<AppCompatTextView>(R.id.tv_tName)
        // Visibility is set in both branches because rows are recycled. Otherwise a view hidden
        // for one item would stay hidden for a later item that has a tname.
        if (TextUtils.isEmpty(item.tname)) {
            tNameView.visibility = View.GONE
        } else {
            tNameView.text = item.tname
            tNameView.visibility = View.VISIBLE
        }
        helper.setText(R.id.tv_course_title, item.title)
        helper.setText(R.id.tv_course_content, item.simplicity)
        // E.g. playCount 120 shows 播放量：120.
        helper.setText(R.id.tv_play_count, "播放量：${item.playCount}")
    }

}

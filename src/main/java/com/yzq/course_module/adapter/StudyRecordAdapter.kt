/*
 * Fills one study-record row from a Course: cover image, teacher name, title, summary and a
 * watch-progress label. Rows are rebound when reused, so each view whose state varies is set in
 * every branch.
 */
package com.yzq.course_module.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.TimeUtils
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yzq.common.data.course.response.Course
import com.yzq.course_module.R

class StudyRecordAdapter(layoutResId: Int, data: MutableList<Course>) :
    BaseQuickAdapter<Course, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Course) {
        //课程头像
        val iv_course = helper.getView<AppCompatImageView>(R.id.iv_course)
        ImageLoader.load(iv_course, item.coverPic)

        val tv_tName = helper.getView<AppCompatTextView>(R.id.tv_tName)
        // An empty or null name hides the label instead of leaving a blank gap; the else branch
        // makes it visible again for reused rows.
        if (TextUtils.isEmpty(item.tname)) {
            tv_tName.visibility = View.GONE
        } else {
            tv_tName.text = item.tname
            tv_tName.visibility = View.VISIBLE
        }

        //课程标题
        helper.setText(R.id.tv_course_title, item.title)
        helper.setText(R.id.tv_course_content, item.simplicity)

        // Only timeStatus 1 shows the watched time, formatted from timeInfo milliseconds as
        // minutes and seconds, so 90000 ms reads 已看:01:30; any other value shows the finished
        // label.
        if (item.timeStatus == 1) {
            val playTime = TimeUtils.millis2String(item.timeInfo, "mm:ss")
            helper.setText(R.id.tv_play_status, "已看:" + playTime)
        } else {
            helper.setText(R.id.tv_play_status, "已看完")
        }

    }
}

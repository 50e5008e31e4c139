/*
 * Binds one Userskill row, showing the praise icon and count tinted by praiseStatus, the head
 * icon, the time and the content text. Every view is set on each bind, so a recycled row never
 * shows an earlier item's data. Taps on layout_praise reach the adapter's child-click listener.
 */
package com.yzq.course_module.adapter

import android.text.TextUtils

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import app.context.AppContext
import app.image.ImageLoader

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.common.data.course.response.RespCourseSkills
import com.yzq.course_module.R

class CourseSkillAdapter(layoutResId: Int, data: MutableList<RespCourseSkills.Userskill>) :
    BaseQuickAdapter<RespCourseSkills.Userskill, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RespCourseSkills.Userskill) {
        val headIconView = helper.getView<RoundedImageView>(R.id.iv_head_icon)
        val praiseIconView = helper.getView<AppCompatImageView>(R.id.iv_peaise_icon)
        // A fresh drawable is taken per bind, and the mutate below keeps this row's tint from
        // spreading to other icons built from the same resource.
        val drawable = ContextCompat.getDrawable(AppContext, R.drawable.ic_praise)!!

        // red_500 marks a praised skill and primary_icon any other. The count text follows the
        // icon color, and both branches set it so recycled rows lose the old tint.
        if (item.praiseStatus) {
            val color = ContextCompat.getColor(helper.itemView.context, R.color.red_500)
            val mDrawable = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(mDrawable, color)
            praiseIconView.setImageDrawable(mDrawable)
            helper.setTextColor(R.id.tv_praise_count, color)
        } else {
            val color = ContextCompat.getColor(helper.itemView.context, R.color.primary_icon)
            val mDrawable = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(mDrawable, color)
            praiseIconView.setImageDrawable(mDrawable)
            helper.setTextColor(R.id.tv_praise_count, color)
        }
        // Empty fields clear their view, so a recycled row never keeps what it last showed.
        if (!TextUtils.isEmpty(item.headIco)) {
            ImageLoader.load(headIconView, item.headIco)
        } else {
            ImageLoader.load(headIconView, null)
        }
        if (!TextUtils.isEmpty(item.createTime)) {
            helper.setText(R.id.tv_create_time, item.createTime)
        } else {
            helper.setText(R.id.tv_create_time, "")
        }
        // praiseCount is shown as a plain number, e.g. 12 shows "12".
        helper.setText(R.id.tv_praise_count, item.praiseCount.toString())
        if (!TextUtils.isEmpty(item.content)) {
            helper.setText(R.id.tv_question_content, item.content)
        } else {
            helper.setText(R.id.tv_question_content, "")
        }
        // Lets the adapter's child-click listener receive taps on the praise area together with
        // the row position.
        helper.addOnClickListener(R.id.layout_praise)

    }
}

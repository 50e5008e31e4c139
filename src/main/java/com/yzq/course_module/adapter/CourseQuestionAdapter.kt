/*
 * Binds one question row. It shows the praise icon and count, tinted by praiseStatus, and the
 * asker's icon, nickname, time and text. It also shows an answer block whenever isReply is not 0.
 * Every view is set on each bind, so nothing from a recycled row's earlier item survives. Taps on
 * layout_praise are routed to the adapter's child-click listener.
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
import com.yzq.common.data.course.response.RespCourseQuestions
import com.yzq.course_module.R

class CourseQuestionAdapter(layoutResId: Int, data: MutableList<RespCourseQuestions.Question>) :
    BaseQuickAdapter<RespCourseQuestions.Question, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: RespCourseQuestions.Question) {
        val questionIconView = helper.getView<RoundedImageView>(R.id.iv_head_icon)
        val answerIconView = helper.getView<RoundedImageView>(R.id.iv_answer_icon)
        val praiseIconView = helper.getView<AppCompatImageView>(R.id.iv_peaise_icon)
        // A fresh drawable is taken on each bind, and the mutate below gives it its own state, so
        // tinting this row does not tint other icons from the same resource.
        val drawable = ContextCompat.getDrawable(AppContext, R.drawable.ic_praise)!!

        // A praised question gets red_500 and any other gets primary_icon. The count text takes
        // the same color as the icon, and both branches set it so a recycled row drops the old
        // color.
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

        // The answer block is hidden only when isReply is 0; any other value shows it.
        if (item.isReply == 0) {
            helper.setVisible(R.id.layout_answer, false)
        } else {
            // Visibility is set in both branches, since a recycled row may arrive with the block
            // hidden.
            helper.setVisible(R.id.layout_answer, true)
            // An empty field clears its view, so a recycled row never keeps the previous item's
            // value there.
            if (!TextUtils.isEmpty(item.answerIco)) {
                ImageLoader.load(answerIconView, item.answerIco)
            } else {
                ImageLoader.load(answerIconView, null)
            }
            if (!TextUtils.isEmpty(item.answerName)) {
                helper.setText(R.id.tv_answerName, item.answerName)
            } else {
                helper.setText(R.id.tv_answerName, "")
            }
            if (!TextUtils.isEmpty(item.answerLevel)) {
                helper.setText(R.id.tv_answer_level, item.answerLevel)
            } else {
                helper.setText(R.id.tv_answer_level, "")
            }
            if (!TextUtils.isEmpty(item.answerContent)) {
                helper.setText(R.id.tv_answer_content, item.answerContent)
            } else {
                helper.setText(R.id.tv_answer_content, "")
            }
        }

        // The asker's head icon, name, time and question show whether or not it has an answer.
        if (!TextUtils.isEmpty(item.headIco)) {
            ImageLoader.load(questionIconView, item.headIco)
        } else {
            ImageLoader.load(questionIconView, null)
        }
        if (!TextUtils.isEmpty(item.nickName)) {
            helper.setText(R.id.tv_nickName, item.nickName)
        } else {
            helper.setText(R.id.tv_nickName, "")
        }
        if (!TextUtils.isEmpty(item.createTime)) {
            helper.setText(R.id.tv_create_time, item.createTime)
        } else {
            helper.setText(R.id.tv_create_time, "")
        }
        // praiseCount is shown as a plain number, e.g. 0 shows "0".
        helper.setText(R.id.tv_praise_count, item.praiseCount.toString())
        if (!TextUtils.isEmpty(item.content)) {
            helper.setText(R.id.tv_question_content, item.content)
        } else {
            helper.setText(R.id.tv_question_content, "")
        }

        // Registering the praise area lets the adapter's child-click listener receive its taps
        // along with the row position, so a praise toggle can be handled outside this adapter.
        helper.addOnClickListener(R.id.layout_praise)

    }
}

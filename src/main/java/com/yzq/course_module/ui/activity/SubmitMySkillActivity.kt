/*
 * Lets the user type and submit a skill. The skill type comes from the launch extras. The text box
 * and both buttons hand their events to listener objects given this activity, and the submission
 * result is observed through resultLiveData.
 */
package com.yzq.course_module.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.constant.ParamKeys
import app.course.activity.listener.SubmitSkillBackClickListener
import app.course.activity.listener.SubmitSkillClickListener
import app.course.activity.listener.SubmitSkillTextWatcher
import app.course.activity.listener.SubmitSuccessObserver
import com.yzq.course_module.R
import com.yzq.course_module.vm.view_model.CourseSkillsViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity

/**
 * @desc 提交我的技能页面
 */
class SubmitMySkillActivity : BaseMvvmActivity<CourseSkillsViewModel>() {

    override fun initArgs(extras: Bundle?) {
        super.initArgs(extras)
        if (extras != null) {
            // The value read under the course id key is passed to setSkillType. A bundle without it
            // throws because of !!, and a null bundle skips the call.
            vm.setSkillType(extras.getString(ParamKeys.courseId)!!)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_submit_my_skill
    }

    override fun initView() {
        val submitView = findViewById<TextView>(R.id.tv_submit)
        // Submit starts disabled before any text has been typed.
        submitView.isEnabled = false
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(SubmitSkillBackClickListener(this))
        findViewById<AppCompatEditText>(R.id.edt_skill).addTextChangedListener(SubmitSkillTextWatcher(this))
        // Looks up the same tv_submit view again, so this listener is attached to the button that
        // was disabled above.
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(SubmitSkillClickListener(this))
    }

    override fun getViewModelClass() = CourseSkillsViewModel::class.java

    override fun observeData() {
        // SubmitSuccessObserver is handed this activity, so handling the result is left to that
        // object.
        vm.resultLiveData.observe(this, SubmitSuccessObserver(this))
    }
}

/*
 * Screen for submitting a question. The submit button starts disabled, a text watcher is attached
 * to the input, and the cancel and submit clicks go to separate listener objects that each hold
 * this activity. The view model is set up from the launch bundle, and its result LiveData goes to
 * an observer that also holds this activity. showSubmitSuccess is public, so code outside the
 * class can open the success dialog.
 */
package com.yzq.course_module.ui.activity

import android.os.Bundle
import app.constant.ParamKeys
import app.course.activity.listener.QuestionTextWatcher
import app.course.activity.listener.SubmitQuestionBackListener
import app.course.activity.listener.SubmitQuestionClickListener
import app.course.activity.listener.SubmitQuestionObserver
import app.dialog.DialogFactory
import com.yzq.course_module.R
import com.yzq.course_module.vm.view_model.CourseQuestionViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity
import kotlinx.android.synthetic.main.activity_submit_question.*

/**
 * 提交问题
 */
class SubmitQuestionActivity : BaseMvvmActivity<CourseQuestionViewModel>() {

    override fun getLayoutId() = R.layout.activity_submit_question

    override fun initViews() {
        super.initViews()
        // Starts disabled, and nothing in this class enables it again, so re-enabling is left to
        // the collaborators that hold this activity.
        tv_submit.isEnabled = false
        tv_cancel.setOnClickListener(SubmitQuestionBackListener(this))
        edt_question.addTextChangedListener(QuestionTextWatcher(this))
        tv_submit.setOnClickListener(SubmitQuestionClickListener(this))
    }

    override fun getViewModelClass() = CourseQuestionViewModel::class.java

    override fun observeData() {
        viewModel.resultLiveData.observe(this, SubmitQuestionObserver(this))
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A null bundle skips the setup entirely and leaves the question type unset. The !! throws
        // if a bundle exists but has no course id string under that key.
        bundle?.let { viewModel.setQuestionType(it.getString(ParamKeys.courseId)!!) }
    }

    // The dialog's button closes the activity. The callback argument is ignored.
    fun showSubmitSuccess() {
        DialogFactory.show(this, msg = "提交成功") { finish() }
    }
}

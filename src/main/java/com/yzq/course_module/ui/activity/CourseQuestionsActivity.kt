/*
 * Shows a paged list of questions for one course and lets the user toggle a praise on each row.
 * initArgs reads the course id for the view model and the screen title, and initWidget later uses
 * that title, so the arguments must be read before the widgets are built. initData asks for the
 * first page, and each load-more callback advances page and asks again. Results come back through
 * questionsLiveData to CourseQuestionsLoadObserver, which is given this activity, while praise
 * taps change the row in place and send the matching request.
 */
package com.yzq.course_module.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.init
import app.constant.ParamKeys
import app.course.activity.listener.CourseQuestionsLoadObserver
import app.course.activity.listener.ShareOnClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yzq.common.data.course.response.RespCourseQuestions
import com.yzq.course_module.R
import com.yzq.course_module.adapter.CourseQuestionAdapter
import com.yzq.course_module.vm.view_model.CourseQuestionViewModel
import com.yzq.lib_base.ui.BaseMvvmActivity

class CourseQuestionsActivity : BaseMvvmActivity<CourseQuestionViewModel>(),
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Other classes can read the page but only this activity changes it. It starts at
     * getStartPage() and moves by getNextPage() on each load-more, and fetchQuestions takes no
     * page argument.
     */
    var page = getStartPage()
        private set

    /**
     * Assigned only in initArgs when a bundle is present; with no bundle it stays unset, and
     * reading it in initWidget throws.
     */
    lateinit var titile: String

    /**
     * The row most recently tapped in onItemChildClick, which assigns it before any use.
     */
    lateinit var operationItem: RespCourseQuestions.Question

    //Adapter
    val courseQuestionAdapter = CourseQuestionAdapter(
        R.layout.item_course_question_answer_layout,
        mutableListOf()
    )

    override fun getLayoutId(): Int = R.layout.activity_course_questions

    override fun onLoadMoreRequested() {
        // The page is advanced before the fetch starts, so anything reading page during that fetch
        // sees the new value.
        page = getNextPage()
        getViewModel().fetchQuestions()
    }

    override fun initData() {
        super.initData()
        getViewModel().fetchQuestions()
    }

    override fun initWidget() {
        super.initWidget()
        initHeader(findViewById(R.id.iv_back), findViewById(R.id.tv_title), titile)
        findViewById<RecyclerView>(R.id.recy).init()
        findViewById<RecyclerView>(R.id.recy).adapter = courseQuestionAdapter
        // Load-more is switched on and bound to the same RecyclerView that shows the adapter.
        courseQuestionAdapter.setEnableLoadMore(true)
        courseQuestionAdapter.setOnLoadMoreListener(this, findViewById(R.id.recy))
        courseQuestionAdapter.setOnItemChildClickListener(this)

        findViewById<AppCompatImageView>(R.id.iv_share).setOnClickListener(ShareOnClickListener)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // position indexes adapter data directly, and the cast throws if the row is not a
        // Question.
        val item = courseQuestionAdapter.data[position]
        operationItem = item as RespCourseQuestions.Question
        when (view.id) {
            R.id.layout_praise -> {

                // Optimistic toggle: a row with status false and count 4 becomes true and 5 and
                // calls addPraise; tapping again returns it to false and 4 and calls cancelPraise.
                operationItem.praiseStatus = !operationItem.praiseStatus
                if (operationItem.praiseStatus) {
                    operationItem.praiseCount += 1
                    getViewModel().addPraise("3", operationItem.qid)
                } else {
                    operationItem.praiseCount -= 1
                    getViewModel().cancelPraise("3", operationItem.qid)
                }

                // Redraws only this row so the new status and count appear.
                courseQuestionAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        if (bundle != null) {
            // Both values use !!, so a bundle that lacks either key throws NullPointerException
            // here.
            viewModel.setQuestionType(bundle.getString(ParamKeys.courseId)!!)
            titile = bundle.getString("courseTitle")!!
        }
    }

    override fun getViewModelClass(): Class<CourseQuestionViewModel> = CourseQuestionViewModel::class.java


    override fun observeViewModel() {
        getViewModel().questionsLiveData.observe(this, CourseQuestionsLoadObserver(this))
    }
}

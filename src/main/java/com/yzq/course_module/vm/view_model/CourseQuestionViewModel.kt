/*
 * Fetches and filters a paged list of course questions, submits a question and adds or removes
 * praise. Page, page size, keyword and question type are private and reachable only through
 * accessors. Each coroutine is given this view model, so the accessors must be set before calling
 * fetchQuestions or submitQuestion. Results go to questionsLiveData and resultLiveData.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.AddPraiseCoroutine
import app.course.livedata.CancelPraiseCoroutine
import app.course.livedata.GetCourseQuestionsCoroutine
import app.course.livedata.SubmitQuestionCoroutine
import com.yzq.common.data.course.response.RespCourseQuestions
import com.yzq.common.view_model.ApiServiceViewModel

class CourseQuestionViewModel : ApiServiceViewModel() {
    /**
     * Page starts at 0, and pageSize stays at 10 because no setter exists for it.
     */
    private var page = 0
    private var pageSize = 10
    private var keyword = ""
    private var questionType = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setQuestionType(questionType: String) {
        this.questionType = questionType
    }
    fun getPage(): Int {
        return page
    }

    /**
     * Nothing here advances the page, so callers must set it before each fetch.
     */
    fun setPage(page: Int) {
        this.page = page

    }

    fun getQuestionType(): String {
        return questionType
    }

    fun getKeyword(): String {
        return keyword
    }

    fun getPageSize(): Int {
        return pageSize
    }

    /**
     * 用于存储请求的结果
     */
    val resultLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }

    /**
     * 用于存储获取到的问题列表
     */
    val questionsLiveData: MutableLiveData<List<RespCourseQuestions.Question>> by lazy {
        MutableLiveData<List<RespCourseQuestions.Question>>()
    }


    /**
     * The praise type and question id are passed unchanged to AddPraiseCoroutine.
     */
    fun addPraise(type: String, questionId: Int) {
        launch(
            { AddPraiseCoroutine(this@CourseQuestionViewModel, type, questionId)() }
        )
    }

    /**
     * Takes the same arguments as addPraise, but runs the cancel coroutine instead.
     */
    fun cancelPraise(type: String, questionId: Int) {
        launch(
            { CancelPraiseCoroutine(this@CourseQuestionViewModel, type, questionId)() }
        )
    }

    fun fetchQuestions() {
        // The keyword, type and page are read through this view model's getters.
        launch(
            coroutine = { GetCourseQuestionsCoroutine(this@CourseQuestionViewModel)() }
        )
    }

    fun submitQuestion() {
        // Submitting uses launchLoading, unlike the other calls here, so a loading state is shown.
        launchLoading(
            coroutine = { SubmitQuestionCoroutine(this@CourseQuestionViewModel)() }
        )
    }

}

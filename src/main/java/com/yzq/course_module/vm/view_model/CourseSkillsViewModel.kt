/*
 * Fetches and filters a paged list of user skills, submits a skill and adds or removes praise.
 * Paging and filter values are private and set through accessors before a fetch or submit. The
 * coroutine functions are called directly with this view model and write to skillsLiveData and
 * resultLiveData.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.addSkillPraiseCoroutine
import app.course.livedata.cancelSkillPraiseCoroutine
import app.course.livedata.getCourseSkillsCoroutine
import app.course.livedata.submitMySkillCoroutine
import com.yzq.common.data.course.response.RespCourseSkills
import com.yzq.common.view_model.ApiServiceViewModel

class CourseSkillsViewModel : ApiServiceViewModel() {
    /**
     * Page starts at 0, keyword and type start empty, and pageSize stays at 10 because it has no
     * setter.
     */
    private var page = 0
    private var keyword = ""
    private var pageSize = 10
    private var skillType = ""

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setSkillType(skillType: String) {
        this.skillType = skillType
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
    fun getSkillType(): String {
        return skillType
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun getKeyword(): String {
        return keyword
    }
    /**
     * 用于存储获取到的技能列表
     */
    val skillsLiveData: MutableLiveData<List<RespCourseSkills.Userskill>> by lazy {
        MutableLiveData<List<RespCourseSkills.Userskill>>()
    }
    /**
     * 用于存储请求的结果
     */
    val resultLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    /**
     * The praise type and skill id are passed unchanged to addSkillPraiseCoroutine.
     */
    fun addPraise(type: String, skillId: Int) {
        launch(
            { addSkillPraiseCoroutine(this@CourseSkillsViewModel, type, skillId) }
        )
    }
    fun cancelPraise(type: String, skillId: Int) {
        launch(
            { cancelSkillPraiseCoroutine(this@CourseSkillsViewModel, type, skillId) }
        )
    }

    fun fetchSkills() {
        // The coroutine reads keyword, type and page through this view model's getters.
        launch(
            coroutine = { getCourseSkillsCoroutine(this@CourseSkillsViewModel) }
        )
    }

    fun submitSkill() {
        // Submitting uses launchLoading, so a loading state is shown, unlike the other calls here.
        launchLoading(
            coroutine = { submitMySkillCoroutine(this@CourseSkillsViewModel) }
        )
    }

}

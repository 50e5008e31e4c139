/*
 * Backs the course home and search screens. It loads the home banners, categories and mixed course
 * list, hot keywords, search results, messages and the unread count, and it can sign in. Each
 * loader is a job object given this view model, which reads its fields and fills the LiveData
 * fields. Search history is kept in memory in searchHistory and stored in UserPrefs as a JSON
 * string array. Every change is pushed to searchList.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.settings.UserPrefs
import app.course.repo.CourseTransformer
import app.course.livedata.CourseMainLoadJob
import app.course.livedata.CourseSignCoroutine
import app.course.livedata.CoursesByKeywordFetchJob
import app.course.livedata.HotKeywordsFetchJob
import app.course.livedata.HotSearchCoursesFetchJob
import app.course.livedata.MsgListFetchJob
import app.course.livedata.NewMsgCountFetchJob
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.yzq.common.data.Banner
import com.yzq.common.data.course.response.Course
import com.yzq.common.data.course.response.RespCourseMain
import com.yzq.common.data.course.response.RespMsgList
import com.yzq.common.view_model.ApiServiceViewModel
import com.yzq.course_module.data.MultipleCourseEntity
import java.util.ArrayList

class CourseViewModel : ApiServiceViewModel() {

    var searchKeyword = "" //搜索关键字

    val multipleCourseLiveData: MutableLiveData<List<MultipleCourseEntity>> by lazy {
        //多类型课程列表liveData
        MutableLiveData<List<MultipleCourseEntity>>()
    }

    val bannerLiveData: MutableLiveData<List<Banner>> by lazy {
        //banner信息列表liveData
        MutableLiveData<List<Banner>>()
    }

    val categoryLiveData: MutableLiveData<List<RespCourseMain.Category>> by lazy {
        //课程类别信息列表liveData
        MutableLiveData<List<RespCourseMain.Category>>()
    }

    /**
     * 得到课程列表的数据仓库
     */
    val repository: CourseTransformer by lazy { CourseTransformer() }

    val messageLiveData: MutableLiveData<List<RespMsgList.Um>> by lazy {
        //消息列表liveData
        MutableLiveData<List<RespMsgList.Um>>()
    }

    val hotKeywordLiveData: MutableLiveData<List<String>> by lazy {
        MutableLiveData<List<String>>()
    }

    /**
     * Only this class can replace the list, but the list itself stays mutable and is the same
     * object published through searchList.
     */
    var searchHistory: MutableList<String> = ArrayList()
        private set

    /**
     * The initial value is whatever searchHistory holds on first access, because this field is
     * lazy.
     */
    val searchList: MutableLiveData<List<String>> by lazy {
        //历史搜索关键字liveData
        MutableLiveData<List<String>>(searchHistory)
    }

    val courseListLiveData: MutableLiveData<List<Course>> by lazy {
        //课程信息列表liveData
        MutableLiveData<List<Course>>()
    }

    val countLiveData: MutableLiveData<Int> by lazy {
        //消息数liveData
        MutableLiveData<Int>()
    }

    /**
     * Searches use 20 items per page, and page starts at 0.
     */
    var pageSize = 20

    private var categoryIndex = 0
    var page = 0


    /**
     * categoryIndex is private and has no getter in this class.
     */
    fun setCategoryIndex(index: Int) {
        categoryIndex = index
    }


    /**
     * 删除搜索记录
     */
    fun clearSearchHistory() {
        // Storing "[]" makes the reload below parse an empty list, so memory and storage stay in
        // step.
        UserPrefs.courseHistoryKeywords = "[]"
        searchHistory.clear()
        loadSearchHistory()
    }


    /**
     * 添加历史搜索关键字
     *
     * @param searchKeyWord
     */
    fun addSearchHistory(searchKeyWord: String) {
        // A keyword that is already stored is ignored rather than moved to the front.
        if (!searchHistory.contains(searchKeyWord)) {
            // 最多保留8条，满了去掉最旧的一条
            if (searchHistory.size == 8) {
                // With 8 entries, subList(0, 7) keeps the newest 7 and drops the oldest at the
                // end, so inserting at index 0 brings the count back to 8.
                searchHistory = searchHistory.subList(0, searchHistory.size - 1)
            }
            searchHistory.add(0, searchKeyWord)
            // The same list object is posted again, and the new order is what observers receive.
            searchList.value = searchHistory
            // The whole list is stored again as a JSON array, newest first.
            val localHistorySearchWordsJosn = Gson().toJson(searchHistory)
            UserPrefs.courseHistoryKeywords = localHistorySearchWordsJosn
        }
    }


    fun loadSearchHistory() {
        val toJson = UserPrefs.courseHistoryKeywords
        try {
            // If parsing throws, the earlier in-memory history is kept.
            searchHistory = Gson().fromJson(
                toJson,
                object : TypeToken<MutableList<String>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Publishing happens even after a parse failure, so observers always get the current list.
        searchList.value = searchHistory
    }


    fun fetchHotKeywords() {
        // The job is given this view model and writes its results to hotKeywordLiveData.
        launch(
            coroutine = { HotKeywordsFetchJob(this@CourseViewModel).fetch() }
        )
    }


    fun fetchHotSearchCourses() {
        launch(
            coroutine = { HotSearchCoursesFetchJob(this@CourseViewModel).fetch() }
        )
    }

    fun fetchCourseMain() {
        // A single load job fills the home screen data from this view model.
        launch(
            coroutine = { CourseMainLoadJob(this@CourseViewModel).load() }
        )
    }



    fun searchCourses() {
        // The search reads searchKeyword, page and pageSize from this view model at launch time.
        launch(
            coroutine = { CoursesByKeywordFetchJob(this@CourseViewModel).fetch() }
        )
    }


    /**
     * 获取消息列表
     *
     * @param lastId
     */
    fun fetchMessages(lastId: Int) {
        // lastId is passed to the message job together with this view model.
        launch(
            { MsgListFetchJob(this@CourseViewModel, lastId).fetch() }
        )
    }


    fun fetchUnreadCount() {
        launch(
            coroutine = { NewMsgCountFetchJob(this@CourseViewModel).fetch() }
        )
    }

    fun signIn() {
        // The sign-in coroutine is given this view model, like the other loaders.
        launch(
            coroutine = { CourseSignCoroutine(this@CourseViewModel)() }
        )
    }

}

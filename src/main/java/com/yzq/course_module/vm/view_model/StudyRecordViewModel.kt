/*
 * Keeps the study-record list and a clear signal in LiveData made on first access; fetching and
 * clearing each build a coroutine object with this view model and run it on the base launcher.
 */
package com.yzq.course_module.vm.view_model

import androidx.lifecycle.MutableLiveData
import app.course.livedata.ClearStudyRecordCoroutine
import app.course.livedata.StudyRecordCoroutine
import com.yzq.common.data.course.response.Course

/**
 * 播放历史 / 学习记录: pages by the server's lastId cursor.
 */
class StudyRecordViewModel : LastIdPagingViewModel() {

    val recordLiveData: MutableLiveData<List<Course>> by lazy { MutableLiveData<List<Course>>() }

    val recordsLiveData get() = recordLiveData

    val studyRecordLiveData get() = recordLiveData

    val clearLiveData: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }

    fun fetchRecords() {
        launch { StudyRecordCoroutine(this@StudyRecordViewModel)() }
    }

    fun fetchStudyRecord() = fetchRecords()

    fun clearRecords() {
        launch { ClearStudyRecordCoroutine(this@StudyRecordViewModel)() }
    }

    /** The server has cleared the records: the list starts over empty. */
    fun clearHistory() {
        // Resetting page also resets lastId, which is the same value, so the cursor goes from,
        // say, 40 back to 0.
        page = 0
        // The value is set directly, so this must run on the main thread.
        recordLiveData.value = emptyList()
    }
}

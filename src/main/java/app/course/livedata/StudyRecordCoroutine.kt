/*
 * Publishes one page of study records to recordLiveData, then stores lastId, so observers that
 * setValue notifies at once still see the previous lastId.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.StudyRecordViewModel

class StudyRecordCoroutine(private val viewModel: StudyRecordViewModel) {
    suspend operator fun invoke() {
        val resp = viewModel.apiService.getStudyRecord(viewModel.page, viewModel.pageSize)
        viewModel.recordLiveData.value = resp.cs
        viewModel.lastId = resp.lastId
    }
}

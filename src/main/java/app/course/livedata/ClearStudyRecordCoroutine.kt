/*
 * Fetches the server's result of clearing the study record and publishes it through clearLiveData.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.StudyRecordViewModel

class ClearStudyRecordCoroutine(private val viewModel: StudyRecordViewModel) {
    suspend operator fun invoke() {
        viewModel.clearLiveData.value = viewModel.apiService.clearRecord()
    }
}

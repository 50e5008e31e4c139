/*
 * Sends the view model's skill type and keyword to the API and publishes the raw response on
 * resultLiveData.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseSkillsViewModel

suspend fun submitMySkillCoroutine(viewModel: CourseSkillsViewModel) {
    val apiService = viewModel.apiService
    val response = apiService.submitSkill(viewModel.getSkillType(), viewModel.getKeyword())
    // LiveData's value setter must be called on the main thread.
    viewModel.resultLiveData.value = response
}

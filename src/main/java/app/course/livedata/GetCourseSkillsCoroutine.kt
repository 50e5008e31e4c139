/*
 * Loads one page of course skills using the view model's skill type, page and page size, then
 * stores the next cursor and the results.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseSkillsViewModel

suspend fun getCourseSkillsCoroutine(viewModel: CourseSkillsViewModel){
    val apiService = viewModel.apiService
    val response = apiService.getCourseSkills(viewModel.getSkillType(), viewModel.getPage(), viewModel.getPageSize())
    // The response's lastId becomes the page value sent on the next call.
    viewModel.setPage(response.lastId)
    // LiveData's value setter requires this function to run on the main thread.
    viewModel.skillsLiveData.value = response.userskills
}

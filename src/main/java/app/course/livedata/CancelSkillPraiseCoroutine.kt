/*
 * Suspends while the skills view model's apiService cancels a praise for one skill. Nothing is
 * caught here, so any exception reaches the caller.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseSkillsViewModel

/**
 * Passes skillId and praiseType through unchanged; no local validation happens here.
 */
suspend fun cancelSkillPraiseCoroutine(viewModel: CourseSkillsViewModel, praiseType: String,skillId: Int) {
    viewModel.apiService.cancelPraise(praiseType,skillId)
}

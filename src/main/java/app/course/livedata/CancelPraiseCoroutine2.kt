package app.course.livedata

import com.yzq.course_module.vm.view_model.CourseSkillsViewModel

/**
 * Passes skillId and praiseType through unchanged; no local validation happens here.
 */
suspend fun cancelPraiseCoroutine2(viewModel: CourseSkillsViewModel, skillId: String,praiseType: Int) {
    viewModel.apiService.cancelPraise(skillId,praiseType)
}

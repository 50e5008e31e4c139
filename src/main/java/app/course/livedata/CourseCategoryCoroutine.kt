/*
 * Loads one page of course categories and publishes both the transformed list and the response's
 * only flag. It then advances tabIndex by pageSize so that the next call asks for the following
 * page.
 */
package app.course.livedata

import com.blankj.utilcode.util.LogUtils
import com.yzq.course_module.vm.view_model.CourseCategoryModel

class CourseCategoryCoroutine(private val viewModel: CourseCategoryModel) {
    suspend operator fun invoke() {
        val apiService = viewModel.apiService

        val resp = apiService.getCourseCategories(
            viewModel.cid.toString(),
            viewModel.categoryId,
            viewModel.pageSize,
            viewModel.tabIndex,
            viewModel.categoryIndex
        )

        LogUtils.d("请求的课程分类数据：$resp")

        viewModel.multipleCourseLiveData.value =
            viewModel.repository.transformCategoryCourses(resp.list)
        viewModel.loadingLiveData.value = resp.only

        // For example, tabIndex 0 with pageSize 10 becomes 10.
        viewModel.tabIndex += viewModel.pageSize
    }
}

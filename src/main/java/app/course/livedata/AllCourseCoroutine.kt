package app.course.livedata

import com.yzq.course_module.vm.view_model.AllCourseViewModel

class AllCourseCoroutine(private val viewModel: AllCourseViewModel) {
    suspend operator fun invoke() {
        // Example: with page 20 and 10 items returned, the next call starts at 30; empty leaves
        // 20.
        val resp = viewModel.apiService.getAllCourses(viewModel.page, viewModel.pageSize)
        // The page value is an offset that advances by the number of items received
        viewModel.page += resp.list.size
        viewModel.courseList.value = resp.list
    }
}

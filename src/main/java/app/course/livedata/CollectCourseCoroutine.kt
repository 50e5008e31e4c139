/*
 * Toggles whether the current course is collected. It reads the current collect flag and calls the
 * collect API with the opposite status. It then updates the view model and posts a refreshCollect
 * event carrying the new state.
 */
package app.course.livedata

import app.core.event.EventBus
import app.core.event.EventMessage
import com.yzq.common.data.CollectInfo
import com.yzq.course_module.vm.view_model.CourseDetailViewModel

class CollectCourseCoroutine(
    private val viewModel: CourseDetailViewModel,
    private val silentLoading: Boolean
    ) {
        suspend operator fun invoke() {
        // Silent calls send type 1 and all other calls send type 10.
        val toolbar:Int = if(silentLoading)1 else 10
        val apiService = viewModel.apiService
        // The flag must already hold a value, because a null here throws.
        val remove = viewModel.statusLiveData.value!!
        // 1: the course was collected and has been removed, 0: the course has been collected
        val status = if(remove) {
            apiService.collect(
                viewModel.courseId,
                type = toolbar,
                status = 2
            )
            1
        } else {
            apiService.collect(
                viewModel.courseId,
                type = toolbar,
                status = 1
            )
            0
        }

        // A silent toggle reloads the course instead of setting the flag directly. Otherwise the
        // flag becomes the inverse of its old value: true only when status is 0.
        if (silentLoading) {
            viewModel.loadCourse(false)
        } else {
            viewModel.statusLiveData.value = status == 0
        }

        val collectEvent = EventMessage("refreshCollect")
        CollectInfo().apply {
            id = viewModel.courseId
            collect = status == 0
        }.also {
            collectEvent.data = it
        }

        EventBus.post(collectEvent)
    }
}

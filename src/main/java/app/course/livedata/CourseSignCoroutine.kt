package app.course.livedata

import app.core.event.EventMessage
import app.core.event.EventBus
import com.blankj.utilcode.util.ToastUtils
import com.yzq.course_module.vm.view_model.CourseViewModel

class CourseSignCoroutine(private val viewModel: CourseViewModel) {
    suspend operator fun invoke() {
        // If this call throws, nothing below runs and listeners never get the change event.
        viewModel.apiService.sign()
        ToastUtils.showShort("已签到")
        // Tell listeners that the user info has changed after signing in
        val msg = EventMessage()
        msg.action = "changeUserInfo"
        EventBus.post(msg)
    }
}

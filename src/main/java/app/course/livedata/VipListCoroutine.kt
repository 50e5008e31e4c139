/*
 * Requests the VIP list from the API and publishes its vipinfos field through vipListLiveData.
 */
package app.course.livedata

import com.yzq.course_module.vm.view_model.AlreadyBoughtCourseViewModel

class VipListCoroutine(private val viewModel: AlreadyBoughtCourseViewModel) {
    suspend operator fun invoke() {
        viewModel.vipListLiveData.value = viewModel.apiService.getVipList().vipinfos
    }
}

/*
 * Stores the picked date string unchanged as diseasetime on the update request, then submits it.
 */
package app.member.listener

// 设置得病时间
class DiseaseTimeAction(val listener: DiseaseTimeClickListener) : (String) -> Unit {

    override fun invoke(it: String) {
        listener.activity.viewModel.updateUserInfoRequest.diseasetime = it
        listener.activity.viewModel.updateUserInfo()
    }
}

/*
 * Once an avatar upload delivers its result, stores the returned URL as the avatar on the pending
 * user-info request and submits that update.
 */
package app.member.listener

import androidx.lifecycle.Observer
import com.yzq.common.data.member.response.ResoUploadIcon
import com.yzq.module_member.activity.CompleteUserInfoActivity

class AvatarUploadObserver(private val activity: CompleteUserInfoActivity) : Observer<ResoUploadIcon> {

    override fun onChanged(value: ResoUploadIcon) {
        activity.viewModel.updateUserInfoRequest.avatar = value.url
        activity.viewModel.updateUserInfo()
    }
}

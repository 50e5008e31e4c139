/*
 * Opens an input dialog prefilled with the nickName from the update request and sends the entered
 * text to NickNameInputAction.
 */
package app.member.listener

import android.view.View
import app.dialog.DialogFactory
import com.yzq.module_member.activity.CompleteUserInfoActivity

class NickNameClickListener(val activity: CompleteUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        DialogFactory.showInput(activity, "真实姓名", contentText = activity.viewModel.updateUserInfoRequest.nickName, listener = NickNameInputAction(this))
    }
}

/*
 * Each click opens a date picker, and the chosen date is written to the pending request's birthday
 * and sent as a user-info update straight away.
 */
package app.member.listener

import android.view.View
import app.dialog.DialogFactory
import com.yzq.module_member.activity.CompleteUserInfoActivity

class BirthdayPickerClickListener(private val activity: CompleteUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        DialogFactory.showDatePicker(activity) {
            activity.viewModel.updateUserInfoRequest.birthday = it
            activity.viewModel.updateUserInfo()
        }
    }
}

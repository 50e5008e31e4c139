/*
 * Trims the entered name, writes it over nickName on the shared update request, and submits the
 * request right away.
 */
package app.member.listener

import com.afollestad.materialdialogs.MaterialDialog

// 需要更新姓名
class NickNameInputAction(val listener: NickNameClickListener) : (MaterialDialog, CharSequence) -> Unit {

    override fun invoke(materialDialog: MaterialDialog, charSequence: CharSequence) {
        listener.activity.viewModel.updateUserInfoRequest.nickName = charSequence.toString().trim()
        listener.activity.viewModel.updateUserInfo()
    }
}
